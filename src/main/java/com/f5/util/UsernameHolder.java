package com.f5.util;

/**
 * The signed-in user of the request that this thread is serving, as the front end that signs
 * users in passes it: the role number of the REMOTEROLE header.
 */
public class UsernameHolder {

	private static final ThreadLocal users = new ThreadLocal();

	/**
	 * Sets this thread's user; null when the thread serves no request.
	 */
	public static void setUser(User user) {
		users.set(user);
	}

	/**
	 * @return This thread's user; one with no role when none is set.
	 */
	public static User getUser() {
		User user = (User) users.get();
		return user != null ? user : new User(null);
	}

	/**
	 * A signed-in user, known by the role number the front end gave; lower is more privileged.
	 */
	public static class User {

		/**
		 * The role number, or null when the user has none.
		 */
		private Integer role;

		/**
		 * @param role The role number as text; null or no number gives no role.
		 */
		public User(String role) {
			if (role != null) {
				try {
					this.role = Integer.valueOf(role.trim());
				} catch (NumberFormatException e) {
					// No number: no role.
				}
			}
		}

		/**
		 * @param partition The partition of the work; the role holds in every partition.
		 * @param role The role number that the work needs.
		 * @return Whether the user's role number is at most the one needed; false with no role.
		 */
		public boolean allowAccess(String partition, int role) {
			return this.role != null && this.role.intValue() <= role;
		}
	}
}
