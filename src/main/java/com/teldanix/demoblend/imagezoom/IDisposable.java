package com.teldanix.demoblend.imagezoom;

/**
 * Interface for disposable objects which implements own disposable method
 */

public interface IDisposable {
    /**
     * Each implementer decides what releasing its resources involves.
     */
    void dispose();
}
