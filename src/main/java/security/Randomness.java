/*
 * Shares one SecureRandom instance, RANDOM, created at class load.
 */
package security;

import java.security.SecureRandom;

public abstract class Randomness {
   public static final SecureRandom RANDOM = new SecureRandom();
}
