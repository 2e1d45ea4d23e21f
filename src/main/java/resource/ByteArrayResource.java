/*
 * Wraps a byte array as a Glide resource, reporting the array length as its size and byte[] as its
 * class.
 */
package resource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource<byte[]>
{
    private final byte[] data;
    
    public ByteArrayResource(final byte[] data) {
        // Rejects a null array up front, so get and getSize never see null.
        this.data = Preconditions.checkNotNull(data);
    }
    
    @Override
    public byte[] get() {
        return this.data;
    }
    
    @Override
    public int getSize() {
        return this.data.length;
    }
    
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }
    
    /**
     * Nothing to release; the array stays referenced by this object.
     */
    @Override
    public void recycle() {
    }
}
