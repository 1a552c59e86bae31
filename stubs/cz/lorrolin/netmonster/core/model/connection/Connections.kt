// Stand-in for the cell library cz.lorrolin.netmonster.core, which no registry serves: only what the app calls.
package cz.lorrolin.netmonster.core.model.connection

sealed class IConnection {
    override fun equals(other: Any?) = other != null && other::class == this::class
    override fun hashCode() = this::class.hashCode()
    override fun toString() = this::class.simpleName.orEmpty()
}

/** The cell the phone is registered to (the serving cell). */
class PrimaryConnection : IConnection()

/** A cell the phone sees but is not registered to (a neighbour). */
class NoneConnection : IConnection()
