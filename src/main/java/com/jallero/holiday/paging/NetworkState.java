/*
 * States that a load reports: items received, loading, failed, or an empty page.
 */
package com.jallero.holiday.paging;

public enum NetworkState {

    NONE,
    LOADING,
    ERROR,
    EMPTY;

}
