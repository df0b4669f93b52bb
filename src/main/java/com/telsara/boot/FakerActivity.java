/*
 * Unity game activity that connects native code to Java for ads, level reporting and text
 * localization. onCreate registers this object through registerCallBack. Native calls arrive in
 * onJniCall, are posted to a main-looper Handler and are dispatched in callJava, which maps fixed
 * keys to MobAssist native or interstitial ads and "level_N" strings to uploadLevel. onTranslate
 * rewrites English text into Chinese by chained replacements, and needDisplay answers from
 * MobAssist's ad flag. With isDebug set, every input to onTranslate is appended to a file that
 * onResume flushes.
 */
package com.telsara.boot;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Window;

import com.mobbanana.host.MobAssist;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FakerActivity extends UnityPlayerActivity implements JniBridge {
    private static final String TAG = "FakerActivity";
    /**
     * Must already be true when onCreate runs if it is to take effect, because fileWriter is
     * opened only there while onTranslate and onResume use it whenever this is true.
     */
    public Boolean isDebug = false;
    public FileWriter fileWriter;


    static final int HANDLER_MSG_CALLJAVA = 1000;

    /**
     * Bound to the main looper, so callJava and every MobAssist call it makes run on the UI
     * thread, whatever thread onJniCall is invoked on.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_MSG_CALLJAVA) {
                String info = (String) msg.obj;
                callJava(info);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        // Placed before super.onCreate because window features must be requested before the
        // content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        // Registers this activity with native code. onJniCall is the JniBridge entry point that
        // those calls reach.
        registerCallBack(this);
        if(isDebug){
            saveTrans();
        }
    }

    /**
     * Opens the eng11 file in app-private storage in append mode, so entries accumulate across
     * launches. Creation or open failures are rethrown unchecked and abort onCreate.
     */
    public void saveTrans(){
        File fileDir = getFilesDir();
        File file = new File(fileDir,"eng11");
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        try {
            fileWriter = new FileWriter(file,true);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * In debug mode each raw input is logged and appended as one line before translation, and a
     * write failure is rethrown unchecked. The returned string has known English fragments
     * replaced by Chinese.
     */
    public String onTranslate(String english) {
        if(isDebug){
            Log.e(TAG, "onTranslate: " + english);
            try {
                fileWriter.write(english + "\n");
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // Replacements are case-sensitive and run in order on the whole string, so longer phrases
        // come before words they contain. For example, "RED TEAM VICTORY" becomes 蓝队 style text
        // 红队胜利 at its own entry, before the later Team and RED entries, and REPLAY is replaced
        // before PLAY.
        return english
                .replace("", "")
                .replace("then select characters and items below to destroy enemy turrets.", "然后选择下面的角色和物品来摧毁敌人的炮塔。")
                .replace("Defeated", "打败了")
                .replace("Click on the right to drop a red ragdoll", "点击右边可以放下一个红色的布娃娃")
                .replace("Click on the left to drop a blue ragdoll", "点击左边来放下一个蓝色的布娃娃")
                .replace("NotENDLESS WAR", "无尽战争")
                .replace("ENDLESS WAR", "无尽的战争")
                .replace("Watch video to unlock this item?", "观看视频来解锁这个物品?")
                .replace("Watch video to add 1000 coin?", "看视频加1000币?")
                .replace("PRESS", "点击")
                .replace("TO CONTINUE", "继续")
                .replace("Toilet Monster Hydra", "厕所怪物九头蛇")
                .replace("Stormtrooper-armor", "帝国士兵盔甲")
                .replace("Ruyi Golden Cudgel", "如意金箍棒")
                .replace("Endless war mode", "无尽战争模式")
                .replace("BLUE TEAM VICTORY", "蓝队胜利")
                .replace("Not enough coin !", "没有足够的硬币!")
                .replace("rate us on Store?", "在商店给我们评分?")
                .replace("RED TEAM VICTORY", "红队胜利")
                .replace("choice rangdoll", "选择布娃娃")
                .replace("Military armor", "军事装甲")
                .replace("MedievalCannon", "中世纪的大炮")
                .replace("Toilet Monster", "厕所的怪物")
                .replace("light saber 1", "光剑1")
                .replace("Flamethrowers", "此处")
                .replace("Leather-Armor", "皮甲")
                .replace("Wooden shield", "木盾")
                .replace("Roman shield", "罗马盾牌")
                .replace("Stormbreaker", "风暴突击者")
                .replace("XM25 grenade", "XM25榴弹")
                .replace("Roman-armor", "罗马盔甲")
                .replace("ENDLESS WAR", "无尽的战争")
                .replace("Optic Blast", "光学爆炸")
                .replace("Machine gun", "机枪")
                .replace("Wooden mace", "木梅斯")
                .replace("Dual Swords", "双剑")
                .replace("China-armor", "中国盔甲")
                .replace("LOADING...", "加载……")
                .replace("Ironshield", "铁盾")
                .replace("Chain Mace", "链权杖")
                .replace("Equipment", "设备")
                .replace("Land mine", "地雷")
                .replace("Trebuchet", "抛石机")
                .replace("coin", "硬币")
                .replace("Click", "点击")
                .replace("submarine", "潜艇")
                .replace("FIGHT !!!", "战斗! !")
                .replace("Sonic Gun", "声枪")
                .replace("Tesla Gun", "特斯拉枪")
                .replace("Hide Menu", "隐藏菜单")
                .replace("Character", "字符")
                .replace("level", "等级")
                .replace("CAMPAIGN", "运动")
                .replace("Team", "团队")
                .replace("Cerberus", "冥府守门狗")
                .replace("New Text", "新文本")
                .replace("Stabbing", "刺")
                .replace("Settings", "设置")
                .replace("Machine", "机器")
                .replace("Ragdoll", "布偶猫")
                .replace("War axe", "战争的斧子")
                .replace("Arbiter", "仲裁者")
                .replace("Bamboo", "竹子")
                .replace("Castle", "城堡")
                .replace("Tunnel", "隧道")
                .replace("SANBOX", "沙盒")
                .replace("Dragon", "龙")
                .replace("Pistol", "手枪")
                .replace("Bridge", "桥")
                .replace("Panzer", "装甲")
                .replace("Ranged", "不等")
                .replace("Hammer", "锤")
                .replace("GOLEM", "傀儡")
                .replace("Train", "火车")
                .replace("Exits", "出口")
                .replace("Eagle", "鹰")
                .replace("Watch", "看")
                .replace("Rate", "率")
                .replace("REPLAY", "重玩")
                .replace("PLAY", "玩")
                .replace("Wolf", "狼")
                .replace("Ship", "船")
                .replace("Bow", "弓")
                .replace("Axe", "斧")
                .replace("New", "新")
                .replace("Pet", "宠物")
                .replace("NEXT", "继续")
                .replace("RED", "红色")
                .replace("BLUE", "蓝色")
                ;
    }

    /**
     * Returns true when MobAssist.getAdFlag is false, and logs every call.
     */
    public Boolean needDisplay() {
        Log.e(TAG, "needDisplay: " );
        return !MobAssist.getAdFlag();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isDebug){
            try {
                // Writes out lines buffered since the previous flush, so logged text reaches the
                // file on each resume.
                fileWriter.flush();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Implemented in native code. The call throws UnsatisfiedLinkError if no loaded native library
     * defines it.
     */
    public native void registerCallBack(Object obj);

    @Override
    public void onJniCall(String data) {
        // Posting instead of calling callJava directly moves the work from the JNI caller's thread
        // onto the main looper.
        Message m = new Message();
        m.what = HANDLER_MSG_CALLJAVA;
        m.obj = data;
        handler.sendMessage(m);
    }


    /**
     * Exact keys select an ad: dialog_200 to dialog_203 show a native ad with the matching id, and
     * inter_160 to inter_164 show an interstitial after 1000 ms. Other keys fall through the
     * switch untouched.
     */
    private void callJava(String info) {
        switch (info) {
            case "dialog_200":
                MobAssist.showSNSNative("200");
                break;
            case "dialog_201":
                MobAssist.showSNSNative("201");
                break;
            case "dialog_202":
                MobAssist.showSNSNative("202");
                break;
            case "dialog_203":
                MobAssist.showSNSNative("203");
                break;

            case "inter_160":
                MobAssist.showSNSInsertDelay("160", 1000);
                break;
            case "inter_161":
                MobAssist.showSNSInsertDelay("161", 1000);
                break;
            case "inter_162":
                MobAssist.showSNSInsertDelay("162", 1000);
                break;
            case "inter_163":
                MobAssist.showSNSInsertDelay("163", 1000);
                break;
            case "inter_164":
                MobAssist.showSNSInsertDelay("164", 1000);
                break;
            default:
                break;
        }
        // Checked separately from the switch, so it runs for any key containing level_. For
        // example, "level_12" uploads 12, while text left after removing "level_" that is not an
        // integer makes parseInt throw on the main thread.
        if(info.contains("level_")){
            MobAssist.uploadLevel(Integer.parseInt(info.replace("level_","")));
        }
    }
}
