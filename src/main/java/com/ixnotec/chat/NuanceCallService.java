package com.ixnotec.chat;

/**
 * The SDK's handle on a call service: NuanMessaging holds a field of this type and calls none of
 * its members; calls open through the call invitation dialog.
 */
class NuanceCallService {
}
