/*
 * Static helpers that turn a text around a key term into weighted context words. identifieEntite
 * yields plain strings other than the key: dictionary phrases or single words. lemmatisation maps
 * those strings to lemmas and counts them into Couple word–weight entries through ajout. The other
 * methods take such Couple vectors to filter them against a stop list, rescale the weights, prune
 * rare or light entries and pick the heaviest. No fields are shared, and several methods edit the
 * vector passed in rather than returning a copy; fenetre separately cuts word windows around each
 * key occurrence.
 */
package RalnoTec;

import EvteTo.EvteTo_2;

import Dico.Dico_2;

import Lemmatiseur.Lemmatiseur_2;

import ListePonderee.Couple;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RalnoTec_2 {
    
    
    /**
     * Demo run: loads the dictionary from ressources/dico.txt and prints the candidate terms of a
     * sample sentence for the key "cendrillon".
     */
    public static void main(String args[]){
        String texte = "Walt Disney présente cendrillon";
        Dico_2 dico = new Dico_2();
        dico.fichier2dico("ressources/dico.txt");
        Vector v = identifieEntite("cendrillon", texte, dico);
        System.out.println(v);
    }
    
    
    /**
     * Scans the text token by token. At each token that is not the key, it first tries to grow a
     * phrase with the following tokens and keeps it if the dictionary knows it; otherwise it falls
     * back to the token's apostrophe-separated parts. Results are strings in text order, with
     * duplicates kept.
     */
    public static Vector identifieEntite(String key, String texte, Dico_2 dico){
        // Keys may arrive URL-encoded, so %20 becomes a space before any comparison.
        String ke = key.replaceAll("%20", " ");
        // Periods become spaces, so "fin." yields the token "fin".
        String page = texte.replaceAll("\\.", " ");
        Vector mc = new Vector();
        String[] kw = page.split("[ \t\n\r]+");
        for(int i=0; i< kw.length; i++){
            if(!kw[i].equals(ke)){
                boolean isPN = false;
                String pn = kw[i];
                boolean flag = false;
                // j < i+6 limits the phrase to the current token plus at most five more.
                for(int j=i+1; j<kw.length && j<i+6; j++){
                    if(!flag){
                        pn = pn + " ";
                        // Dropping the space after an apostrophe rejoins elided forms: "l'"
                        // followed by "homme" gives "l'homme".
                        pn = (pn + kw[j]).replaceAll("\' ", "\'");
                        // Once the next token or the phrase so far equals the key, flag stops
                        // further growth, so no phrase runs into the key.
                        if(kw[j].equals(ke) || pn.equals(ke)){
                            flag = true;
                        }else{
                            if(dico.estMot(pn)){
                                mc.addElement(pn);
                                isPN = true;
                                // Advances i by j-i so that, after the outer i++, scanning resumes
                                // past the tokens consumed by the phrase.
                                for(int k=i; k<j;k++){
                                    i++;
                                }
                            }
                        }
                    }
                }
                // Padding the key and the part with spaces matches whole words only: with key "la
                // belle", the part "bel" is kept but "belle" is not.
                if(!isPN){
                    String[] kw2 = kw[i].split("\'");
                    for(int j=0; j<kw2.length; j++){
                        if((" " + ke + " ").indexOf(" " + kw2[j] + " ")==-1){
                            mc.addElement(kw2[j]);
                        }
                    }
                }
            }
        }
        return mc;
    }
    
    
    /**
     * Counts one more occurrence of m in a Couple vector. An existing entry is replaced by a new
     * one with weight plus one, appended at the end, so updated words move to the back; a new word
     * gets weight 1.
     */
    public static void ajout(Vector v, String m){
        boolean ajt = false;
        for(int k=0; k<v.size(); k++){
            if(((Couple)v.elementAt(k)).getMot().equals(m)){
                v.addElement(new Couple(m, ((Couple)v.elementAt(k)).getPoids()+1));
                // The new Couple is appended before index k is removed, so k still points at the
                // old entry; setting k to the size then ends the loop.
                v.removeElementAt(k);
                k = v.size();
                ajt = true;
            }
        }
        if(!ajt){
            v.addElement(new Couple(m, 1));
        }
    }
   

    
    /**
     * Returns a new vector of counts keyed mostly by lemma. Strings without an ASCII letter are
     * skipped and unknown words are counted as written. Known words that are neither ADJ nor NOM,
     * as written or in lower case, are dropped.
     */
    public static Vector lemmatisation(Vector wv, Lemmatiseur_2 lem){
        Pattern p1 = Pattern.compile("[a-zA-Z]+");
        Vector v = new Vector();
        for(int j=0; j<wv.size(); j++){
           String m = (String) wv.elementAt(j);
           Matcher m1 = p1.matcher(m);
           if(m1.find()){
                if(!lem.estMot(m) && !lem.estMot(m.toLowerCase())){
                    // mot inconnu du lemmatiseur : conservé tel quel
                    ajout(v, m);
                }else if(lem.aPourType(m,"ADJ") || lem.aPourType(m,"NOM")){
                    if(lem.estLemme(m)){
                        ajout(v, m);
                    }else{
                        // m ambigu : on garde le lemme seulement s'il est commun à tous les types
                        if(lem.listeType(m).size()>1){
                            // listeType maps each type to a lemma id, and the lemma is used only
                            // if every id resolves to the same word. Two ids both giving "beau"
                            // count "beau"; differing lemmas count m itself.
                            Enumeration enu = lem.listeType(m).keys();
                            String me = "";
                            String premier = "";
                            boolean memeLemme = true;
                            if(enu.hasMoreElements()){
                                me = lem.id2mot((String)lem.listeType(m).get(enu.nextElement()));
                                premier = me;
                            }
                            while(enu.hasMoreElements()){
                                me = lem.id2mot((String)lem.listeType(m).get(enu.nextElement()));
                                if(!premier.equals(me)){
                                    memeLemme = false;
                                }
                            }
                            if(memeLemme){
                                ajout(v, me);
                            }else{
                                ajout(v, m);
                            }
                        }else{
                            // With a single entry its lemma is counted; an empty type table adds
                            // nothing.
                            Enumeration enu = lem.listeType(m).keys();
                            String id = "";
                            if(enu.hasMoreElements()){
                                id = (String)lem.listeType(m).get(enu.nextElement());
                                ajout(v, lem.id2mot(id));
                            }
                        }
                    }
                }else{
                    // essai sur la forme en minuscules
                    if(lem.aPourType(m.toLowerCase(),"ADJ") || lem.aPourType(m.toLowerCase(),"NOM")){
                        // Only the lower-case form is ADJ or NOM here. A lemma, or an ambiguous
                        // form (both types, or several entries), is counted in lower case; a
                        // single entry is counted by its lemma.
                        if(lem.estLemme(m.toLowerCase())){
                            ajout(v, m.toLowerCase());
                        }else{
                            if(lem.aPourType(m.toLowerCase(),"ADJ") && lem.aPourType(m.toLowerCase(),"NOM")){
                                ajout(v, m.toLowerCase());
                            }else{
                                if(lem.listeType(m.toLowerCase()).size()>1){
                                    ajout(v, m.toLowerCase());
                                }else{
                                    Enumeration enu = lem.listeType(m.toLowerCase()).keys();
                                    String id = "";
                                    if(enu.hasMoreElements()){
                                        id = (String)lem.listeType(m.toLowerCase()).get(enu.nextElement());
                                        ajout(v, lem.id2mot(id));
                                    }
                                }
                            }
                        }
                    }
                }
            } // end if
        } // for end 
        return v;
    }
   
   
    
    
  
    /**
     * Returns a new vector holding the entries whose word is not in evteTo, checked both as
     * written and in lower case; the input is left unchanged.
     */
    public static Vector stopListe(Vector v, EvteTo_2 evteTo){
        Vector retenus = new Vector();
        for(int j=0; j<v.size(); j++){
            if((!evteTo.estMot(((Couple)v.elementAt(j)).getMot().toLowerCase())) && (!evteTo.estMot(((Couple)v.elementAt(j)).getMot()))){
                   retenus.addElement(v.elementAt(j));
            }
        }
        return retenus;
    }
    
    
    /**
     * Scales each count by 1 minus the word's dictionary weight over 5,000,000, with a floor of
     * 0.001. Dictionary weight 1,000,000 gives a factor of 0.8, so a count of 3 becomes 2.4;
     * dictionary weight 6,000,000 gives 0.001.
     */
    public static void ponderation1(Vector v, Dico_2 dico){
        for(int j=0; j<v.size(); j++){
            // The cast applies before the division, so this divides as float rather than integer.
            float q = 1 - (float) dico.getPoids(((Couple)v.elementAt(j)).getMot()) / 5000000 ;
            if(q<= 0 )
                q = 0.001f;
            float p = ((Couple)v.elementAt(j)).getPoids()*q;
            ((Couple)v.elementAt(j)).setPoids(p);
        }
    }
    
    
    
    /**
     * Truncates to int after each addition, so fractions are lost step by step: weights 0.6 and
     * 0.6 sum to 0, not 1.
     */
    public static int hitTotal(Vector v){
        int sum = 0;
        for(int j=0; j<v.size(); j++){
            sum = (int)(sum + ((Couple)v.elementAt(j)).getPoids());
        }
        return sum;
    }
    
 
    /**
     * Each weight is divided by hitTotal's truncated total, so fractional weights summing below 1
     * can leave that total at zero.
     */
    public static void ponderation(Vector v, Dico_2 dico){
        int ht = hitTotal(v);
        for(int j=0; j<v.size(); j++){
            float q = ((Couple)v.elementAt(j)).getPoids()/ht;
            ((Couple)v.elementAt(j)).setPoids(q);
        }
    }
    
    
    
    /**
     * Normalises the weights by their float sum, then truncates each to three decimals. Weights 1,
     * 1 and 1 become 0.333 each, so the result can sum slightly below 1.
     */
    public static void reponderation(Vector v){
        float sum = 0;
        for(int j=0; j<v.size(); j++){
            sum += ((Couple)v.elementAt(j)).getPoids();
        }
        for(int j=0; j<v.size(); j++){
            float q = ((Couple)v.elementAt(j)).getPoids()/sum;
            q = ((int)(q*1000))/1000f;
            ((Couple)v.elementAt(j)).setPoids(q);
        }
    } 
    
    
    
    /**
     * v holds one Couple vector per document. The first pass counts how many entries carry each
     * word across all the vectors. The second pass removes entries whose count divided by the
     * number of vectors is below sml: with 4 vectors and sml 0.5, a word in just one vector scores
     * 0.25 and is removed.
     */
    public static void presence(Vector v, float sml){
        Hashtable ht = new Hashtable();
        for(int j=0; j<v.size(); j++){
            Vector vv = (Vector)v.elementAt(j);
            for(int k=0; k<vv.size(); k++){
                String m = ((Couple)vv.elementAt(k)).getMot();
                Object o = ht.get(m);
                if(o == null){
                    ht.put(m, new Integer(1));
                }else{
                    int n = ((Integer)o).intValue();
                    n++;
                    ht.put(m, new Integer(n));
                }
            }
        }
        
        for(int j=0; j<v.size(); j++){
            Vector vv = (Vector)v.elementAt(j);
            for(int k=0; k<vv.size(); k++){
                Object o = ht.get(((Couple)vv.elementAt(k)).getMot());
                if(o == null){
                    // Decrementing k after a removal keeps the loop on the element that shifted
                    // into slot k.
                    vv.removeElementAt(k);
                    k--;
                }else{
                    if(((float)((Integer)o).intValue())/v.size() < sml){
                        vv.removeElementAt(k);
                        k--;
                    }
                }
            }
        }
    }
   
    
    
    /**
     * Removes in place each Couple weighing less than sml; j-- re-checks the element shifted into
     * the freed slot.
     */
    public static void epuration1(Vector v, float sml){
        for(int j=0; j<v.size(); j++){
            if(((Couple)v.elementAt(j)).getPoids()< sml){
                v.removeElementAt(j);
                j--;
            }
        }
    }
   
    
    /**
     * The threshold is per word: its dictionary weight divided by sml. Dictionary weight 2000 with
     * sml 1000 requires a weight of at least 2.0 to stay.
     */
    public static void epuration(Vector v, Dico_2 dico, int sml){
        for(int j=0; j<v.size(); j++){
            if(((Couple)v.elementAt(j)).getPoids()< ((float)dico.getPoids(((Couple)v.elementAt(j)).getMot()))/sml){
                v.removeElementAt(j);
                j--;
            }
        }
    }
   
    
    
  
    /**
     * Only a strictly greater weight replaces the current best, so ties return the earliest index;
     * an empty vector makes elementAt(0) throw.
     */
    public static int top(Vector v){
        int tp = 0;
        float mp = ((Couple)v.elementAt(0)).getPoids();
        for(int j=1; j<v.size(); j++){
            if(((Couple)v.elementAt(j)).getPoids()> mp){
                mp = ((Couple)v.elementAt(j)).getPoids();
                tp = j;
            }
        }
        return tp;
    }
   
    
    
    /**
     * When k is below the size, moves the k heaviest entries from v into a new vector in
     * decreasing order, removing them from v. Otherwise v itself is returned untouched.
     */
    public static Vector top(Vector v, int k){
        Vector w = new Vector();
        int top = -1;
        if(k<v.size()){
            for(int j=0; j<k; j++){
                top = top(v);
                w.addElement(v.elementAt(top));
                v.removeElementAt(top);
            }
        }else{
            return v;
        }
        return w;
    }
    
    
  
    
    /**
     * Spaces in the key become underscores so a multiword key is one token, and the text is split
     * on single spaces. Around each key token it copies the nearest preceding words first,
     * stopping at an earlier key, then the key and the words after it, skipping "." tokens. Key "a
     * b", text "x y a b z" and size 2 give "y a_b z ".
     */
    public static String fenetre(String key, String texte, int size){
        String ke = key.replaceAll(" ", "_");
        String page = texte.replace(key, ke);
        String[] pagew = page.split(" ");
        String vw[] = new String[pagew.length*2];
        int h = 0;
        int i = 0;
        while(i<pagew.length){
            int beforeStep = 0;
            int quest = 0;
            if(pagew[i].equals(ke)){
                boolean limitcond = true;
                i--;
                beforeStep = beforeStep + 1;
                // beforeStep starts at 1, so at most size-1 tokens are taken before the key.
                while(i>=0 && beforeStep<size && quest < 3 && limitcond){
                    if(pagew[i].equals(ke)){
                        limitcond = false;
                    }else if(!pagew[i].equals(".")){
                        vw[h] = pagew[i];
                        h++;
                    }
                    i--; beforeStep++;
                }
                // The backward walk lowered i by exactly beforeStep, so adding it back returns i
                // to the key token, which the forward walk copies first.
                i = i + beforeStep;
                int afterStep = 0; quest = 0;
                // Takes up to size tokens from the key onward, and the key search resumes after
                // this window.
                while(i<pagew.length && afterStep<size && quest < 3){
                    if(!pagew[i].equals(".")){
                        vw[h] = pagew[i];
                        h++;
                    }
                    i++; afterStep++;
                }
            }else{
                i++;
            }
        }
        String w = "";
        for(int j=0; j<vw.length; j++){
            if(vw[j]!=null){
                w = w + vw[j];
                w = w + " ";
            }
        }
        return w;
    }
    
    
    
}
