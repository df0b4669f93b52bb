/*
 * Single-method callback that FakerActivity implements; its tests feed command strings such as
 * "dialog_201" through onJniCall.
 */
package com.telsara.boot;

/**
 * What the game's native code calls on the object handed to it through registerCallBack.
 */
public interface JniBridge {
    void onJniCall(String data);
}
