// Stands in for MMKV (com.tencent.mmkv.MMKV), whose served build is native Android code only: a
// key-value store per id whose values are kept as bytes and saved, after each change, to a file
// under <files dir>/mmkv, so they survive restarts of the app. Like MMKV, values carry no type:
// each decodeXxx reads the stored bytes as that type and falls back to the default.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {

    private static final String DEFAULT_MMAP_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static File rootDir;

    private final File file;
    private final Map<String, byte[]> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /**
     * Sets the folder the stores live in (files dir/mmkv) and returns its path.
     */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        synchronized (instances) {
            rootDir = dir;
            instances.clear();
        }
        return dir.getAbsolutePath();
    }

    public static String getRootDir() {
        return rootDir == null ? null : rootDir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_MMAP_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    /* ---------------- encode ---------------- */

    public boolean encode(String key, boolean value) {
        return put(key, new byte[]{(byte) (value ? 1 : 0)});
    }

    public boolean encode(String key, int value) {
        return put(key, ByteBuffer.allocate(4).putInt(value).array());
    }

    public boolean encode(String key, long value) {
        return put(key, ByteBuffer.allocate(8).putLong(value).array());
    }

    public boolean encode(String key, float value) {
        return put(key, ByteBuffer.allocate(4).putFloat(value).array());
    }

    public boolean encode(String key, double value) {
        return put(key, ByteBuffer.allocate(8).putDouble(value).array());
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public boolean encode(String key, byte[] value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, value.clone());
    }

    public boolean encode(String key, Set<String> value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(value.size());
            for (String s : value) {
                out.writeUTF(s);
            }
            out.flush();
            return put(key, bytes.toByteArray());
        } catch (IOException e) {
            return false;
        }
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    /* ---------------- decode ---------------- */

    public boolean decodeBool(String key, boolean defaultValue) {
        byte[] b = get(key);
        return b != null && b.length == 1 ? b[0] != 0 : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        byte[] b = get(key);
        return b != null && b.length == 4 ? ByteBuffer.wrap(b).getInt() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        byte[] b = get(key);
        if (b != null && b.length == 8) {
            return ByteBuffer.wrap(b).getLong();
        }
        // A value stored as an int reads back as the same long.
        return b != null && b.length == 4 ? ByteBuffer.wrap(b).getInt() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        byte[] b = get(key);
        return b != null && b.length == 4 ? ByteBuffer.wrap(b).getFloat() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        byte[] b = get(key);
        return b != null && b.length == 8 ? ByteBuffer.wrap(b).getDouble() : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        byte[] b = get(key);
        return b != null ? new String(b, StandardCharsets.UTF_8) : defaultValue;
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        byte[] b = get(key);
        return b != null ? b.clone() : defaultValue;
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        byte[] b = get(key);
        if (b == null) {
            return defaultValue;
        }
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
            int n = in.readInt();
            Set<String> set = new LinkedHashSet<>();
            for (int i = 0; i < n; i++) {
                set.add(in.readUTF());
            }
            return set;
        } catch (IOException e) {
            return defaultValue;
        }
    }

    /**
     * Rebuilds the value with tClass's CREATOR from the bytes stored by encode(key, Parcelable).
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        byte[] b = get(key);
        if (b == null || tClass == null) {
            return defaultValue;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(b, 0, b.length);
            parcel.setDataPosition(0);
            Field field = tClass.getField("CREATOR");
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) field.get(null);
            T value = creator.createFromParcel(parcel);
            return value != null ? value : defaultValue;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public boolean containsKey(String key) {
        synchronized (values) {
            return values.containsKey(key);
        }
    }

    public void removeValueForKey(String key) {
        synchronized (values) {
            if (values.remove(key) != null) {
                save();
            }
        }
    }

    public String[] allKeys() {
        synchronized (values) {
            return values.keySet().toArray(new String[0]);
        }
    }

    /* ---------------- storage ---------------- */

    private boolean put(String key, byte[] value) {
        synchronized (values) {
            values.put(key, value);
            return save();
        }
    }

    private byte[] get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    /**
     * The file layout read here (entry count, then each key, value length and bytes) is this
     * stub's own, not MMKV's protobuf-based format, so stores written by the real library do not
     * read back here.
     */
    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                String key = in.readUTF();
                byte[] value = new byte[in.readInt()];
                in.readFully(value);
                values.put(key, value);
            }
        } catch (IOException e) {
            // A damaged file leaves the entries read so far.
        }
    }

    /**
     * Writes all entries to a temporary file, then puts it in place of the store's file.
     */
    private boolean save() {
        // Each change rewrites every entry of the store, so a write costs time in proportion to
        // the whole store, where MMKV appends the change to its memory-mapped file.
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, byte[]> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                out.writeInt(e.getValue().length);
                out.write(e.getValue());
            }
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
