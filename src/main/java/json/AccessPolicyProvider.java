/*
 * Reports one AccessDecision, from ALLOW through INDECISIVE to the two blocking values;
 * implementations decide which.
 */
package json;

public interface AccessPolicyProvider {
  AccessDecision getDecision();

  public static enum AccessDecision {
    ALLOW,
    INDECISIVE,
    BLOCK_INACCESSIBLE,
    BLOCK_ALL
  }
}
