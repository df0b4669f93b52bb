package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA identifier SDK's listener, which no registry serves.
 */
public interface IIdentifierListener {
    void OnSupport(boolean supported, IdSupplier idSupplier);
}
