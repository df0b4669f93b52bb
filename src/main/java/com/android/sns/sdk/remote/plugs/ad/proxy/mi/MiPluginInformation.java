/*
 * Supplies the channel and the name, secret and version strings of the mi plugin as a singleton
 * IPluginInformation. channel is a constant. The other three are looked up through ReflectHelper
 * on every call, from static fields of a class whose name starts with the application's package
 * name, so ContextManager must already hold an application context.
 */
package com.android.sns.sdk.remote.plugs.ad.proxy.mi;

import com.android.sns.sdk.IPluginInformation;
import com.android.sns.sdk.PackageHelper;
import com.android.sns.sdk.StringDecoder;
import com.android.sns.sdk.base.manager.ContextManager;
import com.android.sns.sdk.base.ref.ReflectHelper;

/**
 * 平台为mi，AD提供商为mi的插件信息实现。
 *
 */
public class MiPluginInformation implements IPluginInformation
{

    private int version = 1;

    public static final MiPluginInformation getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * INSTANCE is created when InstanceHolder is initialized, which happens on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        private static volatile MiPluginInformation INSTANCE = new MiPluginInformation();

        private InstanceHolder() {
        }

        public static MiPluginInformation getInstance() {
            return INSTANCE;
        }
    }

    private MiPluginInformation()
    {
    }

    @Override
    public String channel()
    {
        return "mi";
    }

    /**
     * There is no caching, so every call repeats the package lookup and reflective field read,
     * then casts the result to String.
     */
    @Override
    public String name()
    {
        // name, secret and version read three static fields of one class whose name is derived
        // from the application context. Only secret passes the field value through
        // StringDecoder.decode again.
        return (String) ReflectHelper.Static
            .getFieldObject(PackageHelper.getPackageName(ContextManager.getInstance().getApplicationContext())
                + StringDecoder.decode("LaJr0WnaQszkZcbd"), StringDecoder.decode("QTI="));
    }

    @Override
    public String secret()
    {
        // The decode runs on every call, and the decoded result is not stored.
        return StringDecoder.decode((String) ReflectHelper.Static
            .getFieldObject(PackageHelper.getPackageName(ContextManager.getInstance().getApplicationContext())
                + StringDecoder.decode("LaJr0WnaQszkZcbd"), StringDecoder.decode("QTE=")));
    }

    @Override
    public String version()
    {
        return (String) ReflectHelper.Static
            .getFieldObject(PackageHelper.getPackageName(ContextManager.getInstance().getApplicationContext())
                + StringDecoder.decode("LaJr0WnaQszkZcbd"), StringDecoder.decode("QTM="));
    }

}
