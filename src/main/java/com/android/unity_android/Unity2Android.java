/*
 * Bridges Java code to the Unity player by reflection. It reads and caches UnityPlayer's static
 * currentActivity, and calls UnityPlayer.UnitySendMessage to reach a named object and method on
 * the Unity side. showToast posts a short toast to the UI thread, then sends a fixed message to
 * Unity.
 */
package com.android.unity_android;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Unity2Android {
    /**
     * Set on the first successful lookup; while lookups fail it stays null and is retried on every
     * call.
     */
    private Activity _unityActivity;

    //透过反射(reflecting)unity的方式取得unity的activity
    Context getActivity()
    {
        if (_unityActivity == null)
        {
            try
            {
                //如果你是使用unity引擎，在android上则是透过UnityPlayer来作为文字显示与游戏画面呈现的处理，要取得activity，则要用下面的方式取得
                Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
                Field currentActivityField = classtype.getDeclaredField("currentActivity");
                // Field.get ignores its argument for a static field, so passing the Class works;
                // the cast requires the field to hold an Activity.
                _unityActivity = (Activity)currentActivityField.get(classtype);
            }
            catch (ClassNotFoundException e)
            {

            }
            catch (IllegalAccessException e)
            {

            }
            catch (NoSuchFieldException e)
            {

            }
        }
        return this._unityActivity;
    }

    //让android端呼叫unity端的函式，透过反射unity执行显示文字的函式
    boolean callUnity(String GobjName, String FuncName, String VarName)
    {
        try
        {
            Class<?> cls = Class.forName("com.unity3d.player.UnityPlayer");
            Method unitySendMessage = cls.getMethod("UnitySendMessage", String.class, String.class, String.class);
            // UnitySendMessage is static, so the receiver argument is ignored; true only means the
            // call raised no reflective error.
            unitySendMessage.invoke(cls, GobjName, FuncName, VarName);
            return true;
        }
        catch (ClassNotFoundException e)
        {

        }
        catch (NoSuchMethodException e)
        {

        }
        catch (IllegalAccessException e)
        {

        }
        catch (InvocationTargetException e)
        {

        }
        return false;
    }

    //显示Toast的方式，确保native code这边可以正确执行
    public boolean showToast(String label)
    {
        //Toast要在UI线程建立，unity是从自己的线程呼叫进来的
        ((Activity) getActivity()).runOnUiThread(() -> {
            Toast.makeText(getActivity(), label, Toast.LENGTH_SHORT).show();
        });

        // This runs at once on the calling thread, since runOnUiThread may only queue the toast,
        // so Unity can get the message before the toast appears.
        callUnity("Canvas", "FromAndroid", "hello unity i'm android");
        // Always true; the result of callUnity is not checked.
        return true;
    }
}
