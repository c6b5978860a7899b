/*
 * Empty base type for rule events; Event is its subclass here.
 */
package com.ixnotec.chat.BR.BRPojo;

public class AbstractEventType {
}
