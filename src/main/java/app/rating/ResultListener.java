/*
 * Receives choice codes: 0 rate, 1 closed after rating, 2 declined.
 */
package app.rating;

public interface ResultListener {
	
	public void onOptionSelected(int optionId);
}
