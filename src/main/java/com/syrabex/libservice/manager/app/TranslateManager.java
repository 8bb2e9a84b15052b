/*
 * Translates text either by posting to a Google Translate v2 style endpoint or through the app's
 * own server, and exposes two feature switch strings. The switches, the endpoint, the HTTP client
 * and a shared request builder are set up once, when getInstance first builds the instance, so
 * later config changes are not seen. translate() returns a cold Observable: each subscription
 * posts a form with the text, target language and key, parses the JSON reply, unescapes HTML
 * entities in each result and delivers the list on the main thread. translateText2 instead wraps
 * the text in a JSON array and hands it to ServiceApiRepo.
 */
package com.syrabex.libservice.manager.app;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libbase.base.exceptions.ServerException;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.R;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.TranslateBean;
import com.syrabex.libservice.server.entity.TranslateTextResult;
import com.syrabex.libservice.server.request.TranslateTextRequest;
import com.syrabex.libservice.server.result.AppKeys;
import com.syrabex.libservice.utils.HawkUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.FormBody;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 翻译管理器
 * 
 * 功能说明：
 * 1. Google Translate API集成
 * 2. 服务器翻译接口调用
 * 3. 翻译及自动翻译开关控制
 * 
 * 技术特点：
 * - 单例模式确保资源统一管理
 * - OkHttp3网络请求
 * - 配置化功能开关
 * 
 * 翻译流程：
 * 1. 构建翻译请求参数
 * 2. 发送HTTP请求到Google API
 * 3. 解析翻译结果
 * 4. 处理翻译文本
 */
public class TranslateManager {

  /**
   * Google Translate API基础地址
   */
  private static final String TRANSLATE_URL = "https://translation.googleapis.com/language/translate/v2";

  /**
   * 单例模式实例
   * volatile确保多线程环境下的可见性
   */
  private static volatile TranslateManager instance;

  /**
   * HTTP客户端
   * 配置了超时时间的OkHttp客户端
   */
  private OkHttpClient httpClient;

  /**
   * 请求构建器
   * 预配置的请求构建器，包含基础URL
   */
  private Request.Builder requestBuilder;

  /**
   * 翻译功能开关配置
   * 从服务器配置中获取
   */
  private final String translateSwitch;

  /**
   * 自动翻译开关配置
   * 从服务器配置中获取
   */
  private final String autoTranslateSwitch;

  /**
   * 私有构造函数
   * 
   * 初始化流程：
   * 1. 配置HTTP客户端的超时时间和协议版本
   * 2. 初始化请求构建器
   * 3. 从服务器配置加载开关设置
   */
  private TranslateManager() {
    // This one client serves every translate call, so each request gets 15 s to connect, 15 s to
    // write and 15 s between reads.
    httpClient = new OkHttpClient.Builder()
        .readTimeout(15000, TimeUnit.MILLISECONDS)
        .connectTimeout(15000, TimeUnit.MILLISECONDS)
        .writeTimeout(15000, TimeUnit.MILLISECONDS)
        .protocols(Collections.singletonList(Protocol.HTTP_1_1))  // 强制HTTP/1.1协议
        .followRedirects(true)
        .build();
    
    // Every translate call reuses this one builder and sets a new body on it before each build.
    // The service's address is the "tagTranslateUrl" setting when one is stored.
    requestBuilder = new Request.Builder().url(HawkUtil.get("tagTranslateUrl", TRANSLATE_URL));
    
    // Read once here and fixed for the life of the instance; a null or empty value makes the
    // matching check return false for every index.
    translateSwitch = HawkManager.getInstance().getConfig().getTranslateSwitch();
    autoTranslateSwitch = HawkManager.getInstance().getConfig().getAutoTranslateSwitch();
  }

  /**
   * 获取单例实例
   * 
   * 双重检查锁定：
   * 1. 第一次检查：避免不必要的同步开销
   * 2. 同步锁定：确保线程安全
   * 3. 第二次检查：防止重复创建
   * 
   * @return 翻译管理器单例
   */
  public static TranslateManager getInstance() {
    // The unlocked check lets later calls skip the lock; volatile makes the fully built instance
    // visible to threads that pass this first check.
    if (instance == null) {
      synchronized (TranslateManager.class) {
        if (instance == null) {
          instance = new TranslateManager();
        }
      }
    }
    return instance;
  }

  /**
   * 检查自动翻译是否启用
   * 
   * 字符串位操作：
   * - autoTranslateSwitch为"1111010..."格式的开关字符串
   * - 每一位代表不同功能的开关状态
   * - '1'表示开启，其他表示关闭
   * 
   * @param index 功能索引位置
   * @return 是否启用自动翻译
   */
  public boolean isAutoTranslateEnabled(int index) {
    if (autoTranslateSwitch == null || autoTranslateSwitch.isEmpty()) {
      return false;
    }
    // The character at index decides. For "1101", indexes 0 and 1 give true and index 2 gives
    // false; a negative index or one at or past the length throws StringIndexOutOfBoundsException.
    return String.valueOf(autoTranslateSwitch.charAt(index)).equals("1");
  }

  /**
   * 检查翻译功能是否启用
   * 
   * 功能控制：
   * - 从translateSwitch字符串中读取对应位置的开关状态
   * 
   * @param index 功能索引位置
   * @return 是否启用翻译功能
   */
  public boolean isTranslateEnabled(int index) {
    if (translateSwitch == null || translateSwitch.isEmpty()) {
      return false;
    }
    // Same rule as isAutoTranslateEnabled, applied to translateSwitch.
    return String.valueOf(translateSwitch.charAt(index)).equals("1");
  }

  /**
   * 执行文本翻译
   * 
   * 翻译流程：
   * 1. 获取Google Translate API密钥
   * 2. 构建翻译请求参数
   * 3. 发送HTTP请求
   * 4. 解析JSON响应
   * 5. 处理翻译文本
   * 6. 返回翻译结果列表
   * 
   * 技术细节：
   * - API密钥优先使用云端配置，为空时使用资源中Base64编码的密钥
   * - 目标语言为系统语言
   * - 结果在主线程回调
   * 
   * @param word 待翻译的文本
   * @return 异步的翻译结果列表Observable
   */
  public Observable<List<TranslateBean.DataBean.TranslationsBean>> translate(String word) {
    // Nothing is sent until subscription, and each subscriber triggers its own request.
    return Observable.create(new ObservableOnSubscribe<List<TranslateBean.DataBean.TranslationsBean>>() {

      // With no subscribeOn, this body runs on the subscribing thread; the network call itself
      // runs on OkHttp's dispatcher thread through enqueue.
      @Override
      public void subscribe(ObservableEmitter<List<TranslateBean.DataBean.TranslationsBean>> emitter) throws Exception {
        // 获取API密钥（优先使用云端配置）
        AppKeys appKeys = KVUtil.get("tagAppKeys", AppKeys.class, new AppKeys());
        // A missing or empty cloud key falls back to the bundled resource string, Base64-decoded
        // and turned into text with the platform default charset.
        String key = TextUtils.isEmpty(appKeys.getGoogleTranslate()) ? 
            new String(EncodeUtils.base64Decode(BaseApplication.getInstance().getString(R.string.google_translate))) : 
            appKeys.getGoogleTranslate();
        
        // 构建翻译请求参数
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("q", word);                          // 待翻译文本
        builder.add("target", LanguageUtil.getSystemLanguage());  // 目标语言
        builder.add("key", key);                         // API密钥
        // FormBody URL-encodes each value, so the text may hold spaces or symbols.
        FormBody requestBody = builder.build();
        
        // 构建HTTP请求
        Request request = requestBuilder.post(requestBody).build();
        // Every call reuses requestBuilder; post() replaces its earlier body, so the built request
        // carries only this call's form.
        Call call = httpClient.newCall(request);
        
        // 异步执行请求
        call.enqueue(new Callback() {
          @Override
          public void onFailure(Call call, IOException e) {
            // Disposal cancels the call through setCancellable, and OkHttp then reports an
            // IOException here. Emitting it after disposal would send it to RxJavaPlugins' global
            // error handler, so it is dropped.
            if (emitter.isDisposed()) return;
            emitter.onError(e);
          }

          @Override
          public void onResponse(Call call, Response response) throws IOException {
            // The body will not be read, so the response is closed to free its connection.
            if (emitter.isDisposed()) {
              response.close();
              return;
            }
            
            // Only 2xx status codes count; any other code, such as 403, falls to the else branch.
            if (response.isSuccessful()) {
              ResponseBody body = response.body();
              // A missing body, or JSON that does not parse or lacks the data object, is reported
              // to the subscriber as an error.
              if (body == null) {
                response.close();
                emitter.onError(new ServerException(400, "Translate Wrong"));
                return;
              }
              
              // 解析JSON响应
              TranslateBean resultBean = GsonUtil.fromJson(body.string(), TranslateBean.class);
              if (resultBean == null || resultBean.getData() == null) {
                emitter.onError(new ServerException(400, "Translate Wrong"));
                return;
              }
              
              // 逐条处理翻译文本
              if (resultBean.getData() != null && resultBean.getData().getTranslations() != null) {
                List<TranslateBean.DataBean.TranslationsBean> translations = resultBean.getData().getTranslations();
                for (TranslateBean.DataBean.TranslationsBean translationsBean : translations) {
                  // unescapeHtml4 turns entities in the service's output into characters; for
                  // example, "It&#39;s" becomes "It's" and "&amp;" becomes "&". The bean is
                  // updated in place.
                  String s = StringEscapeUtils.unescapeHtml4(translationsBean.getTranslatedText());
                  translationsBean.setTranslatedText(s);
                }
              }
              // Emits one list, then completes; observeOn delivers both on the main thread.
              emitter.onNext(resultBean.getData().getTranslations());
              emitter.onComplete();
            } else {
              response.close();
              // Every failure path reports code 400 with the same message, whatever the real HTTP
              // status was.
              emitter.onError(new ServerException(400, "Translate Wrong"));
            }
          }
        });
        
        // 设置取消处理
        emitter.setCancellable(() -> call.cancel());
      }
    }).observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 使用服务器API翻译文本
   * 
   * 翻译流程：
   * 1. 构建翻译请求JSON数组
   * 2. 调用服务器翻译API
   * 3. 返回翻译结果
   * 
   * @param word 待翻译的文本
   * @return 异步的翻译结果Observable
   */
  public Observable<List<TranslateTextResult>> translateText2(String word) {
    // Builds a one-element array, [{"translateText": word}], for the server request.
    JSONArray translateTexts = new JSONArray();
    JSONObject translateText = new JSONObject();
    try {
      translateText.put("translateText", word);
    } catch (JSONException e) {
      // JSONException is checked, so it is rethrown unchecked; it reaches the caller directly,
      // before any Observable exists.
      throw new RuntimeException(e);
    }
    translateTexts.put(translateText);
    // Unlike translate(), the target language here is LanguageUtil.getCurrentLanguage() rather
    // than the system language.
    return ServiceApiRepo.get().translateText(new TranslateTextRequest(LanguageUtil.getCurrentLanguage(), translateTexts));
  }
}
