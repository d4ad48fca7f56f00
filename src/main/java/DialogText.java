/**
 * Reveals dialog lines one character at a time: counter[i] holds how many characters of line i are
 * shown, and act(i) adds one only after line i-1 is complete. isFinished checks the last line, and
 * makeFinish reveals every line at once. Only the four-argument constructor allocates counter.
 */
public class DialogText {
	public int type;
	public String chara;
	public String[]dialog;
	public int[]counter;
	public int orang;
		
	private int i;
	public DialogText(int type) {
		this.type = type;
		chara = null;
		dialog = null;
	}
	public DialogText(int type, String chara, String[]dialog, int orang) {
		this.chara = chara;
		this.dialog = dialog;
		this.type = type;
		this.orang = orang;
		counter = new int[dialog.length];
	}
	public boolean isFinished() {
		if(dialog[dialog.length-1].length() == counter[dialog.length-1])
			return true;
		return false;
	}
	public void makeFinish() {
		i = 0;
		while(i < dialog.length) {
			counter[i] = dialog[i].length();
			i++;
		}
	}
	public void act(int i) {
		if(i==0) {
			if(counter[i] < dialog[i].length())
				counter[i]++;	
		}else {
			if(counter[i-1] == dialog[i-1].length()) {
				if(counter[i] < dialog[i].length())
					counter[i]++;
			}
		}
	}
}
