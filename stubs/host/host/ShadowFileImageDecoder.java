/*
 * Part of the stand-in device: Robolectric's native ImageDecoder cannot decode from a file descriptor (it
 * answers no decoder), so ImageView.setImageURI of a picked file: or content: picture crashes where a
 * device shows it. This decodes such a picture from its bytes instead.
 */
package host;

import android.content.ContentResolver;
import android.graphics.ImageDecoder;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

@Implements(className = "android.graphics.ImageDecoder$ContentResolverSource", minSdk = 28, isInAndroidSdk = false)
public class ShadowFileImageDecoder {
    @RealObject
    private Object source;

    @Implementation
    protected ImageDecoder createImageDecoder(boolean preferAnimation) throws IOException {
        try {
            InputStream in = ((ContentResolver) field("mResolver")).openInputStream((Uri) field("mUri"));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            ImageDecoder.Source fromBytes = ImageDecoder.createSource(ByteBuffer.wrap(bytes.toByteArray()));
            Method create = ImageDecoder.Source.class.getDeclaredMethod("createImageDecoder", boolean.class);
            create.setAccessible(true);
            return (ImageDecoder) create.invoke(fromBytes, preferAnimation);
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    private Object field(String name) throws ReflectiveOperationException {
        Field field = source.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(source);
    }
}
