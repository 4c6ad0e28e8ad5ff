/*
 * Declares the generic HTTP layer. The plain request methods take a URL, a retrofit2 Converter
 * that turns the okhttp3 ResponseBody into T, and a ResponseCallback<T>; they return void, so
 * results reach the caller only through the callback. Most verbs come in pairs, one with an
 * explicit RequestConfig and one without. A second group sends encrypted or signed data with a
 * token and reports through a DecryptedDataParser or a SimpleRespCallback.
 */
package galbedex.lib.net;

import java.util.Map;

import galbedex.lib.net.callback.SimpleRespCallback;

import http.RequestConfig;

import net.prinetix.DecryptedDataParser;

import callback.ResponseCallback;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

/**
 * The plain overloads differ only in the payload they take: a params map for get, a form map for
 * postForm and deleteForm, or a raw JSON string for the JsonBody variants. Each map accepts any
 * value type through the wildcard. T is fixed by the Converter, so the callback must be typed to
 * whatever that Converter produces.
 */
public interface BaseApi {

    <T> void get(@NotNull String url,
                      @NotNull Converter<ResponseBody, T> protocol,
                      @NotNull ResponseCallback<T> callBack);

    <T> void get(@NotNull String url,
             @NotNull RequestConfig config,
             @NotNull Converter<ResponseBody, T> protocol,
             @NotNull ResponseCallback<T> callBack);

    <T> void get(@NotNull String url,
             @NotNull Map<String, ? extends Object> params,
             @NotNull Converter<ResponseBody, T> protocol,
             @NotNull ResponseCallback<T> callBack);

    <T> void get(@NotNull String url,
             @NotNull Map<String, ? extends Object> params,
             @NotNull RequestConfig config,
             @NotNull Converter<ResponseBody, T> protocol,
             @NotNull ResponseCallback<T> callBack);

    <T> void delete(@NotNull String url,
                      @NotNull Converter<ResponseBody, T> protocol,
                      @NotNull ResponseCallback<T> callBack);

    <T> void delete(@NotNull String url,
             @NotNull RequestConfig config,
             @NotNull Converter<ResponseBody, T> protocol,
             @NotNull ResponseCallback<T> callBack);

    <T> void postJsonBody(@NotNull String url,
                             @NotNull String jsonStr,
                             @NotNull Converter<ResponseBody, T> protocol,
                             @NotNull ResponseCallback<T> callBack);
    <T> void postJsonBody(@NotNull String url,
                             @NotNull String jsonStr,
                             @NotNull RequestConfig config,
                             @NotNull Converter<ResponseBody, T> protocol,
                             @NotNull ResponseCallback<T> callBack);

    <T> void postForm(@NotNull String url,
                  @NotNull Map<String, ? extends Object> form,
                  @NotNull Converter<ResponseBody, T> protocol,
                  @NotNull ResponseCallback<T> callBack);
    <T> void postForm(@NotNull String url,
                  @NotNull Map<String, ? extends Object> form,
                  @NotNull RequestConfig config,
                  @NotNull Converter<ResponseBody, T> protocol,
                  @NotNull ResponseCallback<T> callBack);

    <T> void post(@NotNull String url,
                    @NotNull Converter<ResponseBody, T> protocol,
                    @NotNull ResponseCallback<T> callBack);

    <T> void post(@NotNull String url,
                    @NotNull RequestConfig config,
                    @NotNull Converter<ResponseBody, T> protocol,
                    @NotNull ResponseCallback<T> callBack);

    <T> void deleteForm(@NotNull String url,
                       @NotNull Map<String, ? extends Object> form,
                       @NotNull Converter<ResponseBody, T> protocol,
                       @NotNull ResponseCallback<T> callBack);

    <T> void deleteForm(@NotNull String url,
                    @NotNull Map<String, ? extends Object> form,
                    @NotNull RequestConfig config,
                    @NotNull Converter<ResponseBody, T> protocol,
                    @NotNull ResponseCallback<T> callBack);

    <T> void deleteJsonBody(@NotNull String url,
                               @NotNull String jsonStr,
                               @NotNull Converter<ResponseBody, T> protocol,
                               @NotNull ResponseCallback<T> callBack);

    <T> void deleteJsonBody(@NotNull String url,
                               @NotNull String jsonStr,
                               @NotNull RequestConfig config,
                               @NotNull Converter<ResponseBody, T> protocol,
                               @NotNull ResponseCallback<T> callBack);

    /**
     * Marked non-null, so callers can read fields from the returned config without a null check.
     */
    @NotNull RequestConfig getRequestConfig();

    /**
     * 数据将被加密。
     */
    <T> void postFormWithEncryptedData(@NotNull String url, @Nullable Object requestData, @NotNull String token, @Nullable DecryptedDataParser<T> callback);

    /**
     * Overload of the encrypted form POST for callers that need no typed result: it reports to a
     * SimpleRespCallback instead of a DecryptedDataParser<T>. As in the generic form, requestData
     * and callback are both nullable.
     */
    void postFormWithEncryptedData(@NotNull String url, @Nullable Object requestData, @NotNull String token, @Nullable SimpleRespCallback callback);

    /**
     * 数据将被加密。
     */
    <T> void getWithEncryptedData(@NotNull String url, @Nullable Object requestData, @NotNull String token, @Nullable DecryptedDataParser<T> callback);

    /**
     * GET counterpart of the untyped encrypted POST above, with the same nullable requestData and
     * callback.
     */
    void getWithEncryptedData(@NotNull String url, @Nullable Object requestData, @NotNull String token, @Nullable SimpleRespCallback callback);

    /**
     * Unlike the encrypted calls, requestData here must be a non-null Map<String, Object>. Java
     * generics are invariant, so a Map<String, String> does not compile and has to be copied into
     * a Map<String, Object> first.
     */
    void getWithSignedParams(@NotNull String url, @NotNull Map<String, Object> requestData, @NotNull String token, @Nullable SimpleRespCallback callback);
    
    /**
     * Form POST counterpart of getWithSignedParams, with the same non-null Map<String, Object> and
     * nullable callback.
     */
    void postFormWithSignedParams(@NotNull String url, @NotNull Map<String, Object> requestData, @NotNull String token, @Nullable SimpleRespCallback callback);

    /**
     * Builds a non-null String from a parameter map; through its wildcard it accepts any value
     * type, unlike the signed calls.
     */
    @NotNull
    String toGetParams(@NotNull Map<String, ? extends Object> params);

}
