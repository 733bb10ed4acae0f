package a8;

import okhttp3.OkHttpClient;

/** OkHttpClient under the name the DI graph casts its client to; built from the real builder. */
public class e0_2 extends OkHttpClient {
    public e0_2(OkHttpClient.Builder builder) {
        super(builder);
    }
}
