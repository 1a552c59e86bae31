/*
 * Lists quality levels in order, from NONE up to GREAT.
 */
package cat.naval.atalaya.base.signal

enum class SignalQuality {
    NONE, POOR, MODERATE, GOOD, GREAT
}
