/*
 * A first-in, first-out queue of ints kept as boxed Integers in a Vector. enqueue appends at the
 * end and dequeue takes from index 0.
 */
import java.util.Vector;

public class MyQueue {
	private Vector isi = new Vector();
	
	public void enqueue(int x) {
		isi.addElement(new Integer(x));
	}
	
	/**
	 * Returns -1 when the queue is empty.
	 */
	public int dequeue() {
		if(isi.isEmpty())
			return -1;
		int x = ((Integer) isi.elementAt(0)).intValue();
		isi.removeElementAt(0);
		return x;
	}
	
	public void clearAll() {
		isi.removeAllElements();
	}
}
