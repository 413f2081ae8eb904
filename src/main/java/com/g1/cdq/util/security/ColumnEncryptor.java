package com.g1.cdq.util.security;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values of secret columns and options (passwords) with AES/GCM. The key is the SHA-256 digest
 * of a secret taken from the system property {@value #KEY_PROPERTY} or, when that is not set, the environment
 * variable {@value #KEY_VARIABLE}; without either, encrypting and decrypting fail. A value is stored as
 * Base64 of a random 12 byte IV followed by the cipher text and its tag.
 */
public final class ColumnEncryptor {

	public static final String KEY_PROPERTY = "spectrum.column.encryption.key";
	public static final String KEY_VARIABLE = "SPECTRUM_COLUMN_ENCRYPTION_KEY";

	private static final String TRANSFORMATION = "AES/GCM/NoPadding";
	private static final int IV_LENGTH = 12;
	private static final int TAG_BITS = 128;

	private static final ColumnEncryptor INSTANCE = new ColumnEncryptor();

	private final SecureRandom random = new SecureRandom();

	private ColumnEncryptor() {
	}

	public static ColumnEncryptor getInstance() {
		return INSTANCE;
	}

	/**
	 * @param value the clear value, may be null
	 * @return the encrypted value, null for null
	 */
	public String encrypt(String value) {
		if (value == null) {
			return null;
		}
		byte[] iv = new byte[IV_LENGTH];
		random.nextBytes(iv);
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, iv));
			byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(ByteBuffer.allocate(IV_LENGTH + encrypted.length)
					.put(iv).put(encrypted).array());
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Unable to encrypt the value", e);
		}
	}

	/**
	 * @param value a value {@link #encrypt(String)} returned, may be null
	 * @return the clear value, null for null
	 * @throws IllegalArgumentException if the value was not encrypted with the configured key
	 */
	public String decrypt(String value) {
		if (value == null) {
			return null;
		}
		try {
			byte[] data = Base64.getDecoder().decode(value);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
			return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			throw new IllegalArgumentException("The value was not encrypted with the configured column encryption key", e);
		}
	}

	private static SecretKeySpec key() throws GeneralSecurityException {
		String secret = System.getProperty(KEY_PROPERTY, System.getenv(KEY_VARIABLE));
		if (secret == null || secret.isEmpty()) {
			throw new IllegalStateException("No column encryption key: set the system property " + KEY_PROPERTY
					+ " or the environment variable " + KEY_VARIABLE);
		}
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
		return new SecretKeySpec(digest, "AES");
	}
}
