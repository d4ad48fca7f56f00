/*
 * Loads every game sound once into its own MMAPI Player and offers a play and stop pair for each
 * sound. The constructor reads each resource from the class path, realizes its Player and sets the
 * music tracks to loop. Every play and stop pair calls the private play and stop helpers, which
 * share the mute flag. Muting stops all players, and later play calls then prepare a track without
 * starting it. Unmuting only clears the flag, so sound returns at the next play call.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class BTWSoundPlayer{
	/**
	 * One input stream per sound, each passed to Manager.createPlayer in the constructor and kept
	 * next to its player.
	 */
	private InputStream inBGM, inOwn, inMenu, inWin, inTewas, inTidur , 
	inDamaged, inAttack,inHeal, inTako, inBadut, inJetpack, inSumur, inLastBoss,
	inBattleBadut, inEnding;
	private Player pBGM, pOwn, pMenu, pWin, pTewas, pTidur, 
	pDamaged, pAttack,pHeal, pTako, pBadut, pJetpack, pSumur, pLastBoss,
	pBattleBadut, pEnding;
	
	/**
	 * Scratch holder for the volume control of the player that play last touched; only play reads
	 * or writes it.
	 */
	private VolumeControl vc;
	/**
	 * Read by play on every call; set by muteSound and cleared by unMuteSound.
	 */
	private boolean isMute = false;
	
	public BTWSoundPlayer(){
		// All sixteen players are built inside one try, so any exception stops the rest: players
		// after the failing one stay null, and play and stop then skip them.
		try{
			inBGM = getClass().getResourceAsStream("/litegroo.mid");
			pBGM = Manager.createPlayer(inBGM, "audio/midi");
			pBGM.realize();
			// A loop count of -1 makes MMAPI repeat the track without end; pOwn, pWin, pTewas,
			// pTidur and the three mp3 effects keep the default and play once.
			pBGM.setLoopCount(-1);
			
			inOwn = getClass().getResourceAsStream("/LaguLogoOwnGames.mid");
			pOwn = Manager.createPlayer(inOwn, "audio/midi");
			pOwn.realize();
			
			inMenu = getClass().getResourceAsStream("/bgmBeyondTheWell.mid");
			pMenu = Manager.createPlayer(inMenu, "audio/midi");
			pMenu.realize();
			pMenu.setLoopCount(-1);
			
			inWin = getClass().getResourceAsStream("/laguMenang.mid");
			pWin = Manager.createPlayer(inWin, "audio/midi");
			pWin.realize();
			
			inTewas = getClass().getResourceAsStream("/laguTewas.mid");
			pTewas = Manager.createPlayer(inTewas, "audio/midi");
			pTewas.realize();
			
			inTidur = getClass().getResourceAsStream("/LaguTidur.mid");
			pTidur = Manager.createPlayer(inTidur, "audio/midi");
			pTidur.realize();
			
			// Effects use audio/mpeg rather than audio/midi, so they need a device that can decode
			// MP3.
			inDamaged = getClass().getResourceAsStream("/damaged.mp3");
			pDamaged = Manager.createPlayer(inDamaged, "audio/mpeg");
			pDamaged.realize();
			
			inAttack = getClass().getResourceAsStream("/suaraAttack.mp3");
			pAttack = Manager.createPlayer(inAttack, "audio/mpeg");
			pAttack.realize();

			inHeal = getClass().getResourceAsStream("/suaraHeal.mp3");
			pHeal = Manager.createPlayer(inHeal, "audio/mpeg");
			pHeal.realize();
			//initBoss
						inTako = getClass().getResourceAsStream("/BLUES.MID");
						pTako = Manager.createPlayer(inTako, "audio/midi");
						pTako.realize();
						pTako.setLoopCount(-1);
						
						inBadut= getClass().getResourceAsStream("/DISCO.MID");
						pBadut = Manager.createPlayer(inBadut, "audio/midi");
						pBadut.realize();
						pBadut.setLoopCount(-1);
						
						inJetpack = getClass().getResourceAsStream("/Country.mid");
						pJetpack = Manager.createPlayer(inJetpack, "audio/midi");
						pJetpack.realize();
						pJetpack.setLoopCount(-1);
						
						inSumur = getClass().getResourceAsStream("/DANCE.MID");
						pSumur = Manager.createPlayer(inSumur, "audio/midi");
						pSumur.realize();
						pSumur.setLoopCount(-1);
						
						inLastBoss = getClass().getResourceAsStream("/ROCK.MID");
						pLastBoss = Manager.createPlayer(inLastBoss, "audio/midi");
						pLastBoss.realize();
						pLastBoss.setLoopCount(-1);
						
						inBattleBadut = getClass().getResourceAsStream("/LATIN_.MID");
						pBattleBadut = Manager.createPlayer(inBattleBadut, "audio/midi");
						pBattleBadut.realize();
						pBattleBadut.setLoopCount(-1);
						
						inEnding = getClass().getResourceAsStream("/POMP.MID");
						pEnding= Manager.createPlayer(inEnding, "audio/midi");
						pEnding.realize();
						pEnding.setLoopCount(-1);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void playOwn() {
		// Every public play call uses level 50 on the VolumeControl's 0 to 100 scale.
		play(pOwn, 50);
	}
	public void stopOwn() {
		stop(pOwn);
	}
	
	public void playBGM(){
		play(pBGM, 50);
	}
	public void stopBGM() {
		stop(pBGM);
	}
	public void playMenu(){
		play(pMenu, 50);
	}
	public void stopMenu() {
		stop(pMenu);
	}
	public void playWin() {
		play(pWin, 50);
	}
	public void stopWin() {
		stop(pWin);
	}
	public void playTewas(){
		play(pTewas, 50);
	}
	public void stopTewas() {
		stop(pTewas);
	}
	public void playTidur() {
		play(pTidur, 50);
	}
	public void stopTidur() {
		stop(pTidur);
	}
	public void playJetpack(){
		play(pJetpack, 50);
	}
	public void stopJetpack() {
		stop(pJetpack);
	}
	public void playBadut() {
		play(pBadut, 50);
	}
	public void stopBadut() {
		stop(pBadut);
	}
	public void playTako() {
		play(pTako, 50);
	}
	public void stopTako() {
		stop(pTako);
	}
	public void playBattleBadut() {
		play(pBattleBadut, 50);
	}
	public void stopBattleBadut() {
		stop(pBattleBadut);
	}
	public void playLastBoss() {
		play(pLastBoss, 50);
	}
	public void stopLastBoss(){
		stop(pLastBoss);
	}
	public void playSumur() {
		play(pSumur, 50);
	}
	public void stopSumur() {
		stop(pSumur);
	}
	public void playEnding() {
		play(pEnding, 50);
	}
	public void stopEnding() {
		stop(pEnding);
	}
	public void playDamaged() {
		play(pDamaged, 50);
	}
	public void stopDamaged(){
		stop(pDamaged);
	}
	public void playAttack() {
		play(pAttack, 50);
	}
	public void stopAttack(){
		stop(pAttack);
	}
	public void playHeal() {
		play(pHeal, 50);
	}
	public void stopHeal(){
		stop(pHeal);
	}
	
	/**
	 * Stops all sixteen players whether or not they are running; stop accepts nulls and swallows
	 * errors, so one failure does not skip the rest.
	 */
	public void stopAll() {
		stopOwn();
		stopBGM();
		stopMenu();
		stopEnding();
		stopSumur();
		stopAttack();
		stopHeal();
		stopDamaged();
		stopLastBoss();
		stopBadut();
		stopBattleBadut();
		stopTako();
		stopJetpack();
		stopTidur();
		stopTewas();
		stopWin();
		
	}
	
	/**
	 * Stopping first matters because the flag only affects players that play starts later; players
	 * already running would keep sounding.
	 */
	public void muteSound() {
		stopAll();
		isMute=true;
	}
	/**
	 * Nothing is restarted here; music comes back only when the game next calls a play method.
	 */
	public void unMuteSound() {
		isMute=false;
	}
	
	
	// restarts the player from the beginning at the given volume, silent while muted
	private void play(Player p, int volume) {
		try {
			if (p != null) {
				// A running player is stopped and deallocated first, so this call restarts it
				// instead of start being a no-op on a started player.
				if (p.getState() == Player.STARTED) {
					p.stop();
					p.deallocate();
				}
				// Not every player offers a volume control, so a null result leaves the level as
				// it was.
				vc = (VolumeControl) p.getControl("VolumeControl");
				if (vc != null)
				{
					if (isMute)
						vc.setLevel(0);
					else
						vc.setLevel(volume);
				}
				// Realize and prefetch bring a deallocated player back to PREFETCHED, so the seek
				// and the start below can run without delay.
				p.realize();
				p.prefetch();
				// MMAPI clamps a negative media time to zero, which rewinds the track.
				p.setMediaTime(-1);
				// While muted the player is still prepared and rewound, but it is never started.
				if(!isMute) {
					p.start();	
				}
				
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Deallocating after the stop frees the prefetched resources, and play acquires them again on
	 * its next call. Exceptions are dropped so that one player in an unexpected state cannot
	 * interrupt a caller such as stopAll.
	 */
	private void stop(Player p){
		try {
			if (p != null) {
				p.stop();
				p.deallocate();
			}
		} catch (Exception e) {
		}
	}
}
