/*
 * Wraps Retrofit's Gson converter factory. Request bodies pass straight through, while each
 * response converter first checks for an empty body before handing it to Gson.
 */
package app.net.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * JSON bodies both ways through Gson. A reply with an empty body converts to null instead of
 * failing, so callers see a 200 with a null body.
 */
public final class ApiConverterFactory extends Converter.Factory {

    private final GsonConverterFactory gsonFactory;

    private ApiConverterFactory(Gson gson) {
        gsonFactory = GsonConverterFactory.create(gson);
    }

    public static ApiConverterFactory create() {
        // Uses a Gson with default settings, so JSON keys map to field names unchanged.
        return new ApiConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> delegate = gsonFactory.responseBodyConverter(type, annotations, retrofit);
        return (Converter<ResponseBody, Object>) body -> {
            // Only a declared length of 0 counts as empty; an unknown length (-1), as with chunked
            // replies, still goes to Gson.
            if (body.contentLength() == 0) {
                // Closing the body releases the connection it holds, since the delegate never
                // reads this body.
                body.close();
                return null;
            }
            return delegate.convert(body);
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
