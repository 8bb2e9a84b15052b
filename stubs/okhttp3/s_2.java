// Stand-in for OkHttp 3's okhttp3.FormBody under its minified name s_2 (builder a_2: a = add,
// c = build); hands on to a real FormBody.
package okhttp3;

import java.io.IOException;

import okio.BufferedSink;

public final class s_2 extends RequestBody {

    private final FormBody body;

    s_2(FormBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }

    public static final class a_2 {

        private final FormBody.Builder builder = new FormBody.Builder();

        /** add(String, String) */
        public a_2 a(String name, String value) {
            builder.add(name, value);
            return this;
        }

        /** build() */
        public s_2 c() {
            return new s_2(builder.build());
        }
    }
}
