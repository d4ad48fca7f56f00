/**
 * Holds one shop entry with a cost and an effect text; only the three-argument constructor sets
 * item, and the two-argument one leaves it null.
 */
public class DataShop {
	public String efek;
	public int cost;
	public String item;
	
	public DataShop(String item, int cost, String efek) {
		this.item = item;
		this.cost = cost;
		this.efek = efek;
	}
	public DataShop(int cost, String efek) {
		this.cost = cost;
		this.efek = efek;
	}
}
