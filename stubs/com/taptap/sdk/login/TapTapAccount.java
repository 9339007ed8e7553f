// Stand-in for a TapTap account (a sign-in service), with its access token.
package com.taptap.sdk.login;

/**
 * Immutable account: union id, access token, name and avatar, each returned as constructed.
 */
public class TapTapAccount {
	private final String unionId;
	private final AccessToken accessToken;
	private final String name;
	private final String avatar;

	public TapTapAccount(String unionId, AccessToken accessToken, String name, String avatar) {
		this.unionId = unionId;
		this.accessToken = accessToken;
		this.name = name;
		this.avatar = avatar;
	}

	public String getUnionId() {
		return unionId;
	}

	public AccessToken getAccessToken() {
		return accessToken;
	}

	public String getName() {
		return name;
	}

	public String getAvatar() {
		return avatar;
	}

	public static class AccessToken {
		private final String kid;
		private final String macKey;

		public AccessToken(String kid, String macKey) {
			this.kid = kid;
			this.macKey = macKey;
		}

		public String getKid() {
			return kid;
		}

		public String getMacKey() {
			return macKey;
		}
	}
}
