// Stand-in for Retrofit's core for interfaces annotated with the minified g9 annotations
// (b = DELETE, f_2 = GET, o_2 = POST, p_2 = PUT, t_2 = Query), and for Retrofit's own GET/POST/PUT/Query: create(api) turns each method call into
// an OkHttp request whose JSON body Gson parses into the declared result type, returned as a Observable.
package g9;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

public final class ServiceClient {

    private final OkHttpClient client;
    private final HttpUrl baseUrl;
    private final Gson gson;

    public ServiceClient(OkHttpClient client, String baseUrl, Gson gson) {
        this.client = client;
        this.baseUrl = HttpUrl.get(baseUrl);
        this.gson = gson;
    }

    /** An implementation of api whose methods run their requests through this client. */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> api) {
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            return call(method, args);
        };
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, handler);
    }

    private Observable<Object> call(Method method, Object[] args) {
        String httpMethod = null;
        String path = null;
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof b) {
                httpMethod = "DELETE";
                path = ((b) annotation).value();
            } else if (annotation instanceof f_2) {
                httpMethod = "GET";
                path = ((f_2) annotation).value();
            } else if (annotation instanceof o_2) {
                httpMethod = "POST";
                path = ((o_2) annotation).value();
            } else if (annotation instanceof p_2) {
                httpMethod = "PUT";
                path = ((p_2) annotation).value();
            } else if (annotation instanceof retrofit2.http.GET) {
                httpMethod = "GET";
                path = ((retrofit2.http.GET) annotation).value();
            } else if (annotation instanceof retrofit2.http.POST) {
                httpMethod = "POST";
                path = ((retrofit2.http.POST) annotation).value();
            } else if (annotation instanceof retrofit2.http.PUT) {
                httpMethod = "PUT";
                path = ((retrofit2.http.PUT) annotation).value();
            }
        }
        if (httpMethod == null) {
            throw new IllegalArgumentException("No HTTP method annotation on " + method);
        }
        HttpUrl resolved = baseUrl.resolve(path);
        if (resolved == null) {
            throw new IllegalArgumentException("Bad path " + path + " on " + method);
        }
        HttpUrl.Builder url = resolved.newBuilder();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < parameterAnnotations.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof t_2 && args[i] != null) {
                    url.addQueryParameter(((t_2) annotation).value(), String.valueOf(args[i]));
                }
                if (annotation instanceof retrofit2.http.Query && args[i] != null) {
                    url.addQueryParameter(((retrofit2.http.Query) annotation).value(), String.valueOf(args[i]));
                }
            }
        }
        RequestBody body = "POST".equals(httpMethod) || "PUT".equals(httpMethod)
                ? RequestBody.create(null, new byte[0]) : null;
        Request request = new Request.Builder().url(url.build()).method(httpMethod, body).build();
        Type resultType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        return new CallObservable(client.newCall(request), resultType);
    }

    /** Runs the call when subscribed, like Retrofit's synchronous RxJava 2 adapter; disposing cancels it. */
    private final class CallObservable extends Observable<Object> {

        private final Call original;
        private final Type resultType;

        CallObservable(Call original, Type resultType) {
            this.original = original;
            this.resultType = resultType;
        }

        @Override
        protected void subscribeActual(Observer<? super Object> observer) {
            Call call = original.clone();
            Disposable disposable = new Disposable() {
                @Override
                public void dispose() {
                    call.cancel();
                }

                @Override
                public boolean isDisposed() {
                    return call.isCanceled();
                }
            };
            observer.onSubscribe(disposable);
            if (disposable.isDisposed()) {
                return;
            }
            Object result;
            try {
                result = execute(call);
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                // The error of a request its subscriber cancelled has no one to go to: dropped.
                if (!disposable.isDisposed()) {
                    observer.onError(t);
                }
                return;
            }
            if (!disposable.isDisposed()) {
                observer.onNext(result);
            }
            if (!disposable.isDisposed()) {
                observer.onComplete();
            }
        }

        private Object execute(Call call) throws IOException {
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful()) {
                    throw new HttpException(retrofit2.Response.error(
                            ResponseBody.create(body == null ? null : body.contentType(), body == null ? "" : body.string()),
                            response));
                }
                if (body == null) {
                    throw new IOException("Empty response body from " + call.request().url());
                }
                Object result = gson.fromJson(body.charStream(), resultType);
                if (result == null) {
                    throw new IOException("Empty response body from " + call.request().url());
                }
                return result;
            }
        }
    }
}
