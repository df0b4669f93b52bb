/*
 * Four string accessors an ad plugin answers. The Mi plugin's test expects "mi" and three nulls.
 */
package com.android.sns.sdk;

/**
 * What an ad plugin tells the SDK about itself.
 */
public interface IPluginInformation {

    String channel();

    String name();

    String secret();

    String version();
}
