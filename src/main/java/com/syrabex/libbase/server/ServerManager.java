/*
 * Process-wide holder of the server config, plus an encryptor that reads the config's key each
 * time it is used. setServerConfig must run before encrypt for the config's key to apply, and a
 * later call changes the key for all encryptions after it.
 */
package com.syrabex.libbase.server;

import android.util.Base64;

import com.syrabex.libbase.server.interfaces.IServerConfig;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the server config the app was started with, and the encryption keyed by its key.
 */
public class ServerManager {

    private static final ServerManager INSTANCE = new ServerManager();

    private IServerConfig serverConfig;
    /**
     * An inner instance, so it reads the current serverConfig field at each call.
     */
    private final ServerEncrypt serverEncrypt = new ServerEncrypt();

    public static ServerManager get() {
        return INSTANCE;
    }

    public void setServerConfig(IServerConfig serverConfig) {
        this.serverConfig = serverConfig;
    }

    public IServerConfig getServerConfig() {
        return serverConfig;
    }

    public ServerEncrypt getServerEncrypt() {
        return serverEncrypt;
    }

    /**
     * AES of a text with a key made from the config's key (its MD5), given as Base64.
     */
    public class ServerEncrypt {

        public String encrypt(String text) throws UnsupportedEncodingException {
            try {
                // When there is no config or no key, an empty string is hashed instead.
                String key = serverConfig == null || serverConfig.getKey() == null ? "" : serverConfig.getKey();
                // The MD5 digest is always 16 bytes, which makes it an AES-128 key.
                byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
                // PKCS5 padding rounds the output up to a multiple of 16 bytes. A 5-byte text
                // gives 16 bytes, which is 24 Base64 characters.
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
                byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
                // NO_WRAP keeps the Base64 output on a single line with no line breaks.
                return Base64.encodeToString(encrypted, Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                // Rethrown unchanged to match the declared exception. Every other failure is
                // wrapped in IllegalStateException.
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
