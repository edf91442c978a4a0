/*
 * Runs when the reconnect backoff ends: it clears the owner's pending reconnectTask, logs, moves
 * the connection to CONNECTING and starts a new connect attempt.
 */
package net.melroro;

import channel.ConnectionState;
import channel.Logger;

public final class ReconnectAfterBackoffTask implements Runnable {
    public final WebSocketConnection owner;

    public ReconnectAfterBackoffTask(WebSocketConnection webSocketConnection) {
        this.owner = webSocketConnection;
    }

    @Override
    public final void run() {
        // Clearing the slot first means that, once this task runs, the connection no longer holds
        // it as pending.
        this.owner.reconnectTask = null;
        this.owner.logger.log(Logger.Level.INFO, "CONNECTING after backoff");
        WebSocketConnection webSocketConnection = this.owner;
        WebSocketConnection.setState(webSocketConnection, ConnectionState.CONNECTING);
        WebSocketConnection.connect(webSocketConnection);
    }
}
