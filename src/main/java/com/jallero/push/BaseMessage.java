/*
 * Empty base type extended by push message models such as InviteMessage.
 */
package com.jallero.push;

public abstract class BaseMessage {}
