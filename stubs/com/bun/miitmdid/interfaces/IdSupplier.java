package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA identifier SDK's supplier of the device's ids, which no registry serves.
 */
public interface IdSupplier {
    String getOAID();

    boolean isSupported();
}
