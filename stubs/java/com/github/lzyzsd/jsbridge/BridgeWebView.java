// Stands in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge), over the X5 WebView: a small
// replacement written for this project. Each loaded page gets window.WebViewJavascriptBridge
// (init, registerHandler, callHandler, send) and a WebViewJavascriptBridgeReady event; its calls
// reach the handlers registered here through a Java object added with addJavascriptInterface, and
// callHandler runs the page's registered handler by evaluating JavaScript in the page.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0,def=null;"
            + "function str(d){return d==null?'':(typeof d=='string'?d:JSON.stringify(d));}"
            + "var b=window.WebViewJavascriptBridge={"
            + "init:function(h){def=h;},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){var id='';if(cb){id='js_'+(++seq);callbacks[id]=cb;}"
            + "JsBridgeNative.send(n||'',str(d),id);},"
            + "send:function(d,cb){b.callHandler('',d,cb);},"
            + "_response:function(id,d){var cb=callbacks[id];delete callbacks[id];if(cb)cb(d);},"
            + "_call:function(n,d,id){var h=handlers[n]||def;"
            + "if(h)h(d,function(r){if(id)JsBridgeNative.respond(id,str(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=b;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private int seq;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsNative(), "JsBridgeNative");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "java_" + (++seq);
        callbacks.put(id, callBack);
        // The call is evaluated at once, so before onPageFinished has added the bridge script the
        // page has no WebViewJavascriptBridge and the call is lost. JsBridge instead keeps such
        // calls as startup messages and dispatches them when the page finishes loading.
        js("_call", handlerName, data, id);
    }

    private void js(String function, String... args) {
        StringBuilder sb = new StringBuilder("WebViewJavascriptBridge.").append(function).append('(');
        for (int i = 0; i < args.length; i++) sb.append(i > 0 ? "," : "").append(JSONObject.quote(args[i]));
        evaluateJavascript(sb.append(");").toString(), null);
    }

    /** What the page's script calls, as JsBridgeNative. */
    public final class JsNative {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(handlerName);
                    (handler == null ? defaultHandler : handler).handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            if (!callbackId.isEmpty()) js("_response", callbackId, answer);
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction function = callbacks.remove(callbackId);
                    if (function != null) function.onCallBack(data);
                }
            });
        }
    }
}
