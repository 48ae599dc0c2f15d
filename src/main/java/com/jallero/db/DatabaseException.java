/*
 * Checked exception type that adds nothing beyond what Exception already provides.
 */
package com.jallero.db;

public final class DatabaseException extends Exception {		//自定义的异常

}
