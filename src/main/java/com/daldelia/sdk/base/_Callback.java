/*
 * Single-method callback; the argument is null, an event string or a view, depending on the
 * caller.
 */
package com.daldelia.sdk.base;

public interface _Callback {
    void OnResult(Object obj);
}
