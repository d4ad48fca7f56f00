import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Canvas that keeps the game state for the Hansel and Lucyan characters and writes it to record
 * stores as comma-separated text. Each store holds exactly one record, which is read back as
 * record 1.
 */
public class MainCanvas extends GameCanvas implements Runnable {

    private int udahBeli;
    private Graphics gImage;
    private int nHuman;
    private Image iUkirBox;
    private int[] amountHealItem;
    private int avaHealItem;
    private int money;
    private int battleCounter;
    private int chapter;
    private int[] nEnemyLevel;
    private String save;
    private int highScoreSandBox;
    private int highScoreJetpack;
    private int highScoreSumur;
    private int adaSandBox;
    private int adaJetpack;
    private int adaSumur;
    private int adaSlot1;
    private int adaSlot2;
    private int udahFb;
    private int udahTwit;
    private String[] load;
    
    private RecordStore rs = null;
    private byte[] recData;
    private int lenData;
    
    private int lvLucyan, lvHansel, strLucyan, strHansel, dexLucyan, dexHansel, intelLucyan, 
       intelHansel, expLucyan, expHansel, lEquipLucyan, lEquipHansel, lBajuHansel, lBajuLucyan, 
       lSepatuLucyan, lSepatuHansel, spLucyan, spHansel, tribeLucyan, tribeHansel;
    private int hpLucyan, mpLucyan, hpHansel, mpHansel, udahTrain, udahHotel, udahShop, stillAlived, 
       battleSandBox, lHanselSandBox, lLucyanSandBox;
    
    /**
     * Reads from the sandbox store only the fields needed to show a summary. Indices follow the
     * field order in saveSandBox, so index 7 is lvHansel and index 19 is lvLucyan. Any failure,
     * including a missing store or a short record, leaves stillAlived at 0.
     */
    private void loadDataSandBoxBox ()
    {
        // listRecordStores returns null when this suite has no stores yet, so on a first run the
        // open is skipped and the default is set.
        if(RecordStore.listRecordStores() != null)
        {
            try {
                rs = RecordStore.openRecordStore("BeneathTheSaveSandBox",true);
                save = getData(1);
                load = split(save, ",");
                stillAlived = Integer.parseInt(load[0]);
                battleSandBox = Integer.parseInt(load[1]);
                lHanselSandBox = Integer.parseInt(load[7]);
                lLucyanSandBox = Integer.parseInt(load[19]);
                rs.closeRecordStore();
            }
            catch(Exception E)
            {
                stillAlived = 0;
            }
        }
        else
        {
            stillAlived = 0;
        }
    }
    
    /**
     * Writes the 40-field sandbox record at indices 0 to 39. Field 0 is stillAlived, and the other
     * fields keep the slot order but without chapter, udahFb, udahTwit or nEnemyLevel.
     * loadDataSandBox and loadDataSandBoxBox must use the same indices.
     */
    private void saveSandBox ()
    {
        // The store is deleted and recreated so the new record gets ID 1 again. If it were only
        // appended to, the record would become ID 2, and getData(1) would keep returning the old
        // save.
        if(RecordStore.listRecordStores() != null)
        {
            try {
                RecordStore.deleteRecordStore("BeneathTheSaveSandBox");
            }
            catch(Exception e) {
            }
        }
        try {
            rs = RecordStore.openRecordStore("BeneathTheSaveSandBox", true);
            // The order of fields is the file format, and changing it breaks existing saves and
            // the fixed indices in both sandbox loaders. amountHealItem needs at least 8 elements.
            save = stillAlived+","+battleCounter+","+nHuman+","+strHansel+","+dexHansel+","+intelHansel+","+expHansel+","+lvHansel+","+lEquipHansel+","+
               lBajuHansel+","+lSepatuHansel+","+spHansel+","+tribeHansel+","+hpHansel+","+mpHansel+","+strLucyan+","+dexLucyan+","+intelLucyan+","+expLucyan+
               ","+lvLucyan+","+lEquipLucyan+","+lBajuLucyan+","+lSepatuLucyan+","+spLucyan+","+tribeLucyan+","+hpLucyan+","+mpLucyan+","+udahHotel+","+
               udahShop+","+udahTrain+","+money+","+avaHealItem+","+amountHealItem[0]+","+amountHealItem[1]+","+
               amountHealItem[2]+","+amountHealItem[3]+","+amountHealItem[4]+","+amountHealItem[5]+","+amountHealItem[6]+","+amountHealItem[7];
            recData = save.getBytes();
            rs.addRecord(recData,0,recData.length);
            rs.closeRecordStore();
        }catch(Exception e) {
        }
    }
    
    /**
     * Restores the full sandbox state from fields 1 to 39. Field 0, stillAlived, is not read here.
     * On failure, only chapter, battleCounter, udahFb, udahTwit and nHuman are reset, and every
     * other field keeps its current value.
     */
    private void loadDataSandBox ()
    {
        if(RecordStore.listRecordStores() != null)
        {
            try {
                rs = RecordStore.openRecordStore("BeneathTheSaveSandBox",true);
                save = getData(1);
                load = split(save, ",");
                battleCounter = Integer.parseInt(load[1]);
                nHuman = Integer.parseInt(load[2]);
                strHansel = Integer.parseInt(load[3]);
                dexHansel = Integer.parseInt(load[4]);
                intelHansel = Integer.parseInt(load[5]);
                expHansel = Integer.parseInt(load[6]);
                lvHansel = Integer.parseInt(load[7]);
                lEquipHansel = Integer.parseInt(load[8]);
                lBajuHansel = Integer.parseInt(load[9]);
                lSepatuHansel = Integer.parseInt(load[10]);
                spHansel = Integer.parseInt(load[11]);
                tribeHansel = Integer.parseInt(load[12]);
                hpHansel = Integer.parseInt(load[13]);
                mpHansel = Integer.parseInt(load[14]);
                strLucyan = Integer.parseInt(load[15]);
                dexLucyan = Integer.parseInt(load[16]);
                intelLucyan = Integer.parseInt(load[17]);
                expLucyan = Integer.parseInt(load[18]);
                lvLucyan = Integer.parseInt(load[19]);
                lEquipLucyan = Integer.parseInt(load[20]);
                lBajuLucyan = Integer.parseInt(load[21]);
                lSepatuLucyan = Integer.parseInt(load[22]);
                spLucyan = Integer.parseInt(load[23]);
                tribeLucyan = Integer.parseInt(load[24]);
                hpLucyan = Integer.parseInt(load[25]);
                mpLucyan = Integer.parseInt(load[26]);
                udahHotel = Integer.parseInt(load[27]);
                udahShop = Integer.parseInt(load[28]);
                udahTrain = Integer.parseInt(load[29]);
                money = Integer.parseInt(load[30]);
                avaHealItem = Integer.parseInt(load[31]);
                amountHealItem[0] = Integer.parseInt(load[32]);
                amountHealItem[1] = Integer.parseInt(load[33]);
                amountHealItem[2] = Integer.parseInt(load[34]);
                amountHealItem[3] = Integer.parseInt(load[35]);
                amountHealItem[4] = Integer.parseInt(load[36]);
                amountHealItem[5] = Integer.parseInt(load[37]);
                amountHealItem[6] = Integer.parseInt(load[38]);
                amountHealItem[7] = Integer.parseInt(load[39]);
                rs.closeRecordStore();
            }
            catch(Exception E)
            {
                // chapter, udahFb and udahTwit are not part of the sandbox record, but they are
                // still reset here.
                chapter = 1;
                battleCounter = 0;
                udahFb = 0;
                udahTwit = 0;
                nHuman = 1;
            }
        }
        else
        {
            chapter = 1;
            battleCounter = 0;
            udahFb = 0;
            udahTwit = 0;
            nHuman = 1;
        }
    }
    
    /**
     * Restores the 45-field record written by saveSlot1, at indices 0 to 44. amountHealItem needs
     * at least 8 elements and nEnemyLevel at least 3. On failure, only the five progress fields
     * are reset.
     */
    private void loadDataSlot1 ()
    {
        if(RecordStore.listRecordStores() != null)
        {
            try {
                // This store name must match the one in saveSlot1 character for character. The
                // slot 2 store is spelled differently, and that spelling must match saveSlot2 in
                // the same way.
                rs = RecordStore.openRecordStore("BeneathTheSaveSlo1",true);
                save = getData(1);
                load = split(save, ",");
                chapter = Integer.parseInt(load[0]);
                battleCounter = Integer.parseInt(load[1]);
                udahFb = Integer.parseInt(load[2]);
                udahTwit = Integer.parseInt(load[3]);
                nHuman = Integer.parseInt(load[4]);
                strHansel = Integer.parseInt(load[5]);
                dexHansel = Integer.parseInt(load[6]);
                intelHansel = Integer.parseInt(load[7]);
                expHansel = Integer.parseInt(load[8]);
                lvHansel = Integer.parseInt(load[9]);
                lEquipHansel = Integer.parseInt(load[10]);
                lBajuHansel = Integer.parseInt(load[11]);
                lSepatuHansel = Integer.parseInt(load[12]);
                spHansel = Integer.parseInt(load[13]);
                tribeHansel = Integer.parseInt(load[14]);
                hpHansel = Integer.parseInt(load[15]);
                mpHansel = Integer.parseInt(load[16]);
                strLucyan = Integer.parseInt(load[17]);
                dexLucyan = Integer.parseInt(load[18]);
                intelLucyan = Integer.parseInt(load[19]);
                expLucyan = Integer.parseInt(load[20]);
                lvLucyan = Integer.parseInt(load[21]);
                lEquipLucyan = Integer.parseInt(load[22]);
                lBajuLucyan = Integer.parseInt(load[23]);
                lSepatuLucyan = Integer.parseInt(load[24]);
                spLucyan = Integer.parseInt(load[25]);
                tribeLucyan = Integer.parseInt(load[26]);
                hpLucyan = Integer.parseInt(load[27]);
                mpLucyan = Integer.parseInt(load[28]);
                udahHotel = Integer.parseInt(load[29]);
                udahShop = Integer.parseInt(load[30]);
                udahTrain = Integer.parseInt(load[31]);
                money = Integer.parseInt(load[32]);
                avaHealItem = Integer.parseInt(load[33]);
                amountHealItem[0] = Integer.parseInt(load[34]);
                amountHealItem[1] = Integer.parseInt(load[35]);
                amountHealItem[2] = Integer.parseInt(load[36]);
                amountHealItem[3] = Integer.parseInt(load[37]);
                amountHealItem[4] = Integer.parseInt(load[38]);
                amountHealItem[5] = Integer.parseInt(load[39]);
                amountHealItem[6] = Integer.parseInt(load[40]);
                amountHealItem[7] = Integer.parseInt(load[41]);
                nEnemyLevel[0] = Integer.parseInt(load[42]);
                nEnemyLevel[1] = Integer.parseInt(load[43]);
                nEnemyLevel[2] = Integer.parseInt(load[44]);
                rs.closeRecordStore();
            }
            catch(Exception E)
            {
                chapter = 1;
                battleCounter = 0;
                udahFb = 0;
                udahTwit = 0;
                nHuman = 1;
            }
        }
        else
        {
            chapter = 1;
            battleCounter = 0;
            udahFb = 0;
            udahTwit = 0;
            nHuman = 1;
        }
    }
    
    /**
     * Same layout as loadDataSlot1, read from the slot 2 store.
     */
    private void loadDataSlot2 ()
    {
        if(RecordStore.listRecordStores() != null)
        {
            try {
                rs = RecordStore.openRecordStore("BeneathTheSaveSlot2",true);
                save = getData(1);
                load = split(save, ",");
                chapter = Integer.parseInt(load[0]);
                battleCounter = Integer.parseInt(load[1]);
                udahFb = Integer.parseInt(load[2]);
                udahTwit = Integer.parseInt(load[3]);
                nHuman = Integer.parseInt(load[4]);
                strHansel = Integer.parseInt(load[5]);
                dexHansel = Integer.parseInt(load[6]);
                intelHansel = Integer.parseInt(load[7]);
                expHansel = Integer.parseInt(load[8]);
                lvHansel = Integer.parseInt(load[9]);
                lEquipHansel = Integer.parseInt(load[10]);
                lBajuHansel = Integer.parseInt(load[11]);
                lSepatuHansel = Integer.parseInt(load[12]);
                spHansel = Integer.parseInt(load[13]);
                tribeHansel = Integer.parseInt(load[14]);
                hpHansel = Integer.parseInt(load[15]);
                mpHansel = Integer.parseInt(load[16]);
                strLucyan = Integer.parseInt(load[17]);
                dexLucyan = Integer.parseInt(load[18]);
                intelLucyan = Integer.parseInt(load[19]);
                expLucyan = Integer.parseInt(load[20]);
                lvLucyan = Integer.parseInt(load[21]);
                lEquipLucyan = Integer.parseInt(load[22]);
                lBajuLucyan = Integer.parseInt(load[23]);
                lSepatuLucyan = Integer.parseInt(load[24]);
                spLucyan = Integer.parseInt(load[25]);
                tribeLucyan = Integer.parseInt(load[26]);
                hpLucyan = Integer.parseInt(load[27]);
                mpLucyan = Integer.parseInt(load[28]);
                udahHotel = Integer.parseInt(load[29]);
                udahShop = Integer.parseInt(load[30]);
                udahTrain = Integer.parseInt(load[31]);
                money = Integer.parseInt(load[32]);
                avaHealItem = Integer.parseInt(load[33]);
                amountHealItem[0] = Integer.parseInt(load[34]);
                amountHealItem[1] = Integer.parseInt(load[35]);
                amountHealItem[2] = Integer.parseInt(load[36]);
                amountHealItem[3] = Integer.parseInt(load[37]);
                amountHealItem[4] = Integer.parseInt(load[38]);
                amountHealItem[5] = Integer.parseInt(load[39]);
                amountHealItem[6] = Integer.parseInt(load[40]);
                amountHealItem[7] = Integer.parseInt(load[41]);
                nEnemyLevel[0] = Integer.parseInt(load[42]);
                nEnemyLevel[1] = Integer.parseInt(load[43]);
                nEnemyLevel[2] = Integer.parseInt(load[44]);
                rs.closeRecordStore();
            }
            catch(Exception E)
            {
                chapter = 1;
                battleCounter = 0;
                udahFb = 0;
                udahTwit = 0;
                nHuman = 1;
            }
        }
        else
        {
            chapter = 1;
            battleCounter = 0;
            udahFb = 0;
            udahTwit = 0;
            nHuman = 1;
        }
    }
    
    /**
     * Sizes the buffer from getRecordSize, so the whole record fits. Only the lenData bytes
     * actually copied are decoded. Decoding uses the platform default encoding, which is the same
     * one getBytes uses in the save methods.
     */
    private String getData(int no) throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException {
        String data = "";
        recData = new byte[rs.getRecordSize(no)];
        lenData = rs.getRecord(no, recData,0);
        data = new String (recData,0,lenData);
        return data;
    }
    
    /**
     * Writes the general record. Groups are separated by "|" and the values inside a group by ",".
     * For example, adaSandBox=1 with highScoreSandBox=250, no jetpack, adaSumur=1 with
     * highScoreSumur=90, slot 1 only and udahBeli=0 gives "1,250|0,0|1,90|1|0|0".
     */
    private void saveDataGeneral ()
    {
        if(RecordStore.listRecordStores() != null)
        {
            try {
                RecordStore.deleteRecordStore("BeneathTheSaveData");
            }
            catch(Exception e) {
            }
        }
        try {
            rs = RecordStore.openRecordStore("BeneathTheSaveData", true);
            save = adaSandBox+","+highScoreSandBox+"|"+adaJetpack+","+highScoreJetpack+"|"+adaSumur+","+highScoreSumur+"|"+adaSlot1+"|"+adaSlot2+"|"+udahBeli;
            recData = save.getBytes();
            rs.addRecord(recData,0,recData.length);
            rs.closeRecordStore();
        }catch(Exception e) {
        }
    }
    
    /**
     * Writes slot 1 in the field order that loadDataSlot1 reads. Any change to this order must be
     * mirrored there.
     */
    private void saveSlot1 ()
    {
        if(RecordStore.listRecordStores() != null)
        {
            try {
                RecordStore.deleteRecordStore("BeneathTheSaveSlo1");
            }
            catch(Exception e) {
            }
        }
        // Recreated after the delete above so the single record is ID 1.
        try {
            rs = RecordStore.openRecordStore("BeneathTheSaveSlo1", true);
            save = chapter+","+battleCounter+","+udahFb+","+udahTwit+","+nHuman+","+strHansel+","+dexHansel+","+
               intelHansel+","+expHansel+","+lvHansel+","+lEquipHansel+","+lBajuHansel+","+lSepatuHansel+","+spHansel+","+tribeHansel+","+hpHansel+","+mpHansel+","+
               strLucyan+","+dexLucyan+","+intelLucyan+","+expLucyan+","+lvLucyan+","+lEquipLucyan+","+lBajuLucyan+","+lSepatuLucyan+","+
               spLucyan+","+tribeLucyan+","+hpLucyan+","+mpLucyan+","+udahHotel+","+udahShop+","+udahTrain+","+money+","+avaHealItem+","+
               amountHealItem[0]+","+amountHealItem[1]+","+amountHealItem[2]+","+amountHealItem[3]+","+amountHealItem[4]+","+amountHealItem[5]+","+
               amountHealItem[6]+","+amountHealItem[7]+","+
               nEnemyLevel[0]+","+nEnemyLevel[1]+","+nEnemyLevel[2];
            recData = save.getBytes();
            rs.addRecord(recData,0,recData.length);
            rs.closeRecordStore();
        }catch(Exception e) {
        }
    }
    
    /**
     * Writes slot 2 in the same field order as saveSlot1, to its own store.
     */
    private void saveSlot2 ()
    {
        if(RecordStore.listRecordStores() != null)
        {
            try {
                RecordStore.deleteRecordStore("BeneathTheSaveSlot2");
            }
            catch(Exception e) {
            }
        }
        try {
            rs = RecordStore.openRecordStore("BeneathTheSaveSlot2", true);
            save = chapter+","+battleCounter+","+udahFb+","+udahTwit+","+nHuman+","+strHansel+","+dexHansel+","+
               intelHansel+","+expHansel+","+lvHansel+","+lEquipHansel+","+lBajuHansel+","+lSepatuHansel+","+spHansel+","+tribeHansel+","+hpHansel+","+mpHansel+","+
               strLucyan+","+dexLucyan+","+intelLucyan+","+expLucyan+","+lvLucyan+","+lEquipLucyan+","+lBajuLucyan+","+lSepatuLucyan+","+
               spLucyan+","+tribeLucyan+","+hpLucyan+","+mpLucyan+","+udahHotel+","+udahShop+","+udahTrain+","+money+","+avaHealItem+","+
               amountHealItem[0]+","+amountHealItem[1]+","+amountHealItem[2]+","+amountHealItem[3]+","+amountHealItem[4]+","+amountHealItem[5]+","+
               amountHealItem[6]+","+amountHealItem[7]+","+
               nEnemyLevel[0]+","+nEnemyLevel[1]+","+nEnemyLevel[2];
            recData = save.getBytes();
            rs.addRecord(recData,0,recData.length);
            rs.closeRecordStore();
        }catch(Exception e) {
        }
    }
    
    /**
     * Draws a framed box with its top-left corner at xBox,yBox, using the width and height given.
     * Each corner is the 20x20 region at 0,0 of iUkirBox, mirrored or rotated to face the right
     * way. lebarBox and tinggiBox should be at least 40, or the corner pieces overlap. For
     * example, lebarBox=100 runs the top edge lines from xBox+19 to xBox+80.
     */
    private void drawBoxOnly (int xBox, int yBox, int lebarBox, int tinggiBox)
    {
        gImage.setColor(252,234,212);
        // The fill is inset 5 px on every side. The innermost coloured border line at offset 5
        // covers its edge.
        gImage.fillRect(xBox + 5, yBox + 5, lebarBox - 10, tinggiBox - 10);
        // TRANS_MIRROR_ROT180 puts the unrotated corner art at the top-left. The other three
        // transforms flip it for the remaining corners.
        gImage.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_MIRROR_ROT180, xBox, yBox, 0);
        gImage.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_ROT180, (xBox + lebarBox - 20), yBox, 0);
        gImage.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_NONE, xBox, (yBox + tinggiBox - 20), 0);
        gImage.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_MIRROR, (xBox + lebarBox - 20), (yBox + tinggiBox - 20), 0);
        gImage.setColor(46,5,1);
        // Each edge is a 5-px band, with dark lines at offsets 2 and 6 from the outside and three
        // coloured lines at offsets 3, 4 and 5 between them. The dark lines start 1 px earlier and
        // end 1 px later than the coloured ones, so they meet the corner art.
        gImage.drawLine(xBox + 19,yBox + 2, xBox + lebarBox - 20,yBox + 2);
        gImage.drawLine(xBox + 19,yBox + 6, xBox + lebarBox - 20,yBox + 6);
        // Bottom-edge offsets are measured from tinggiBox. For example, tinggiBox-3 mirrors the
        // top edge's offset 2, because the last pixel row is at tinggiBox-1.
        gImage.drawLine(xBox + 19,yBox + tinggiBox - 3, xBox + lebarBox - 20,yBox + tinggiBox - 3);
        gImage.drawLine(xBox + 19,yBox + tinggiBox - 7, xBox + lebarBox - 20,yBox + tinggiBox - 7);
    
        gImage.drawLine(xBox + 2,yBox + 19, xBox + 2,yBox + tinggiBox - 20);
        gImage.drawLine(xBox + 6,yBox + 19, xBox + 6,yBox + tinggiBox - 20);
        gImage.drawLine(xBox + lebarBox - 3,yBox + 19, xBox + lebarBox - 3,yBox + tinggiBox - 20);
        gImage.drawLine(xBox + lebarBox - 7,yBox + 19, xBox + lebarBox - 7,yBox + tinggiBox - 20);
        
        // This lightest line sits just inside the outer dark line on every edge: offset 3, or 6
        // from the far side.
        gImage.setColor(255,255,189);
        gImage.drawLine(xBox + 20,yBox + tinggiBox - 6, xBox + lebarBox - 21,yBox + tinggiBox - 6);
        gImage.drawLine(xBox + 20,yBox + 3, xBox + lebarBox - 21,yBox + 3);
        gImage.drawLine(xBox + 3,yBox + 20, xBox + 3,yBox + tinggiBox - 21);
        gImage.drawLine(xBox + lebarBox - 6,yBox + 20, xBox + lebarBox - 6,yBox + tinggiBox - 21);
        
        gImage.setColor(255,210,82);
        gImage.drawLine(xBox + 20,yBox + tinggiBox - 5, xBox + lebarBox - 21,yBox + tinggiBox - 5);
        gImage.drawLine(xBox + 20,yBox + 4, xBox + lebarBox - 21,yBox + 4);
        gImage.drawLine(xBox + 4,yBox + 20, xBox + 4,yBox + tinggiBox - 21);
        gImage.drawLine(xBox + lebarBox - 5,yBox + 20, xBox + lebarBox - 5,yBox + tinggiBox - 21);
        
        // This darkest gold line sits next to the inner dark line, so the band shades from light
        // outside to dark inside.
        gImage.setColor(240,156,59);
        gImage.drawLine(xBox + 20,yBox + tinggiBox - 4, xBox + lebarBox - 21,yBox + tinggiBox - 4);
        gImage.drawLine(xBox + 20,yBox + 5, xBox + lebarBox - 21,yBox + 5);
        gImage.drawLine(xBox + 5,yBox + 20, xBox + 5,yBox + tinggiBox - 21);
        gImage.drawLine(xBox + lebarBox - 4,yBox + 20, xBox + lebarBox - 4,yBox + tinggiBox - 21);
    }
}
