package com.google.common.util.concurrent

import bytes.ByteString
import http.Response2
import http.WebSocketHandle
import websocket.WebSocket

/**
 * Only text, close and failure callbacks must be implemented; the other callbacks default to doing
 * nothing.
 */
abstract class SocketListener {
    abstract fun onTextMessage(text: String)
    abstract fun onClosed(code: Int, reason: String)
    abstract fun onFailure(t: Exception)
    open fun onBinaryMessage(webSocket: WebSocket?, bytes: ByteString){}
    open fun onOpen(webSocket: WebSocketHandle?, response: Response2?){}

    open fun onClosing(webSocket: WebSocket?, code: Int, reason: String?){}
}
