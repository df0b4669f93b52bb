/*
 * Obtains the device OAID through MdidSdkHelper and hands it to a caller-supplied IOaidUpdate
 * callback, reporting each outcome as an SDK_GET_OAID custom event. initOAID first asks
 * getOaidVersion whether MdidSdkHelper exposes SDK_VERSION_CODE. Without that field it calls the
 * three-argument InitSdk directly; with it, it loads a PEM certificate from assets and reaches
 * InitCert and a six-argument InitSdk by reflection. Results come back through IIdentifier, which
 * forwards the OAID, or an empty string when none is available. isCertInit is static state that
 * initOAID writes and the failure report in IIdentifier reads.
 */
package com.android.sns.sdk.base.oaid;

import android.content.Context;

import com.android.sns.sdk.LibraryLoader;
import com.android.sns.sdk.base.net.ProgressReport;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class OAIDHelper {

    /**
     * Compared by value with getOaidVersion's result: 125 means SDK_VERSION_CODE is absent and 222
     * means it is present.
     */
    public static long VERSION_125 = 125;
    public static long VERSION_222 = 222;

    /**
     * Every getOaidVersion call overwrites this, so it holds the last detection result rather than
     * this initial value.
     */
    public static long CURRENT_VERSION = VERSION_125;

    private static final String TAG = "OAIDHelper";

    private static final String KEY_GET_OAID = "SDK_GET_OAID";

    /**
     * Set by the reflective InitCert call. It stays false on the 125 path, or when the inner block
     * fails before assigning it.
     */
    private static boolean isCertInit = false;

    private OAIDHelper(){

    }

    public interface IOaidUpdate{
        void update(String oaid);
    }

    /**
     * Every Throwable is swallowed, including an Error from native loading, so the caller is not
     * told whether the load succeeded.
     */
    public static void initLibrary(){
        try {
            LibraryLoader.loadLibrary( "msaoaidsec");
        } catch (Throwable e) {
        }
    }

    /**
     * iOaidUpdate must be non-null. IIdentifier checks it for null, but both catch blocks here
     * call it directly.
     */
    public static void initOAID(Context context, IOaidUpdate iOaidUpdate){
        try {
            // 获取OAID
            int code = 0;
            // Every initialization re-runs the reflective field probe in getOaidVersion.
            if(getOaidVersion()==VERSION_125){
                code = MdidSdkHelper.InitSdk(context, true, new IIdentifier(context, iOaidUpdate));
            }else {
                try {
                    // getMethod throws NoSuchMethodException when this overload is absent. The
                    // inner catch then sets code to -1 and sends an empty OAID.
                    Method InitCert = MdidSdkHelper.class.getMethod("InitCert", Context.class, String.class);
                    InitCert.setAccessible(true);
                    if (InitCert != null) {
                        // The asset name is derived from the package, so package a.b looks for
                        // a.b.cert.pem. A missing asset yields an empty string, which is still
                        // passed to InitCert.
                        String pemCert = loadPemFromAssetFile(context, context.getPackageName() + ".cert.pem");
                        // The method is static, so the receiver is null. The result is cast and
                        // unboxed, so a non-Boolean return throws into the inner catch.
                        isCertInit = (boolean) InitCert.invoke(null, context, pemCert);
                    }
                    Method InitSdk = MdidSdkHelper.class.getMethod("InitSdk", Context.class, boolean.class, boolean.class, boolean.class, boolean.class, IIdentifierListener.class);
                    InitSdk.setAccessible(true);
                    if (InitSdk != null) {
                        // The four booleans go positionally into the longer InitSdk signature. The
                        // listener is a fresh IIdentifier bound to the same context and callback.
                        code = (int) InitSdk.invoke(null, context,
                                true,
                                true,
                                false,
                                false,
                                new IIdentifier(context, iOaidUpdate));
                    }else {
                        code = -1;
                    }
                }catch (Exception e){
                    // A reflective failure hands iOaidUpdate an empty string and reports it, as
                    // the outer catch does.
                    code = -1;
                    e.printStackTrace();
                    iOaidUpdate.update("");
                    ProgressReport.reportCustomEvent(context, KEY_GET_OAID, "exception " + e.getLocalizedMessage());
                }
            }

            // 获取返回值
            switch (code) {
                case 1008611:
                case 1008612:
                case 1008613:
                case 1008614:
                case 1008615:
                case 1008616:
                    break;
                default:
                    break;
            }

        }catch (Exception e){
            // This catch handles exceptions from the version probe and the 125-level InitSdk call.
            // The callback still gets a value, an empty string, and the exception message becomes
            // the event value.
            e.printStackTrace();
            // 未知错误
            iOaidUpdate.update("");
            String error = "exception " + e.getLocalizedMessage();
            ProgressReport.reportCustomEvent(context, KEY_GET_OAID, error);
        }
    }


    /**
     * Reads the asset line by line with the platform default charset and ends every line with
     * '\n', so CRLF input comes back with LF only. Any IOException, including a missing asset,
     * returns an empty string and discards partial content.
     */
    public static String loadPemFromAssetFile(Context context, String pemCertFileName) {
        StringBuilder pemCertBuilder = new StringBuilder();
        try (InputStream is = context.getAssets().open(pemCertFileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            String line = "";
            while ((line = reader.readLine()) != null) {
                pemCertBuilder.append(line);
                pemCertBuilder.append('\n');
            }
        } catch (IOException e) {
            return "";
        }
        return pemCertBuilder.toString();
    }

    /**
     * Both callbacks either forward the OAID to iOaidUpdate and report it, or forward an empty
     * string and report a failure text. A null iOaidUpdate is tolerated, and only the report is
     * sent.
     */
    public static class IIdentifier implements IIdentifierListener {

        private IOaidUpdate iOaidUpdate;
        private Context context;
        public IIdentifier(Context context, IOaidUpdate iOaidUpdate){
            this.iOaidUpdate = iOaidUpdate;
            this.context = context;
        }

        @Override
        public void OnSupport(boolean supported, IdSupplier idSupplier) {
            if (supported && idSupplier != null) {
                String oaid = idSupplier.getOAID();
                if(iOaidUpdate!=null){
                    iOaidUpdate.update(oaid);
                }
                // On success the OAID itself becomes the reported event value.
                ProgressReport.reportCustomEvent(context, KEY_GET_OAID, oaid);
            } else {
                // 未获取，保存一个空
                if(iOaidUpdate!=null){
                    iOaidUpdate.update("");
                }
                // For example, an unsupported call with no supplier yields "未获取oaid false false".
                // When a supplier exists, its own isSupported value replaces the last part.
                String error = "未获取oaid " + supported + " " + (idSupplier!=null ? idSupplier.isSupported() : "false");
                ProgressReport.reportCustomEvent(context, KEY_GET_OAID, error);
            }
        }

        public void onSupport(IdSupplier idSupplier) {
            if (null != idSupplier) {
                String oaid = idSupplier.getOAID();

                // 上报oaid
                if(iOaidUpdate!=null){
                    iOaidUpdate.update(oaid);
                }
                ProgressReport.reportCustomEvent(context, KEY_GET_OAID, oaid);
            } else {
                if(iOaidUpdate!=null){
                    iOaidUpdate.update("");
                }
                // No separator follows isCertInit, so the text reads e.g. "未获取oaid isCertInitfalse
                // = false".
                String error = "未获取oaid isCertInit" + isCertInit + " = false";
                ProgressReport.reportCustomEvent(context, KEY_GET_OAID, error);
            }
        }
    }

    /**
     * OAID获取相关方法(125, 222两个版本号)
     */
    public static long getOaidVersion(){
        // Reset before probing so that a failed probe yields 125 even after an earlier call
        // detected 222.
        CURRENT_VERSION = VERSION_125;
        try {
            // Only the field's presence matters. Its value is read and discarded, so any value
            // maps to 222.
            Field sdk_version = MdidSdkHelper.class.getDeclaredField("SDK_VERSION_CODE");
            sdk_version.setAccessible(true);
            sdk_version.getInt(null);
            CURRENT_VERSION = VERSION_222;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return CURRENT_VERSION;
    }
}
