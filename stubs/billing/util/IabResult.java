// Stand-in for the in-app billing helper, with no store behind it.
package billing.util;

public class IabResult {
	private final boolean failure;

	public IabResult(boolean failure) {
		this.failure = failure;
	}

	public boolean isFailure() {
		return failure;
	}
}
