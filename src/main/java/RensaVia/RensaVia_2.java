/*
 * Fetches web pages and search results over HTTP and stores raw HTML under base/<kw>/html/. It
 * then converts that HTML to plain text under base/<kw>/txt/, skipping pages detected as English.
 * Both source and html2txt(kw) reduce the keyword the same way, so they share directories. Lines
 * read are joined with spaces, which lets the single-line regexes in html2txt span what were
 * separate lines. chercherGoogle and hitGoogle send queries through sourceSocket to a host set by
 * system properties and parse the reply text.
 */
package RensaVia;

import syvitra.manipulation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pellevo.DiacriticMarkHTMLTable;

public class RensaVia_2 {
    // stockage page source html
    public static void source(String str, String kw){
        // Each line is followed by a space, so line breaks vanish and later patterns such as
        // <head>.+?</head> can span them.
        String str1 = "";
        try {
            URL url = new URL(str);
            InputStream is = url.openStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String strn = "";
            while ((strn = br.readLine()) != null) {
                str1 = str1 + strn;
                str1 = str1 + " ";
            }
            br.close();
        } catch (Exception e) {
            System.out.println(e);
        }
        String fileName = str.replaceAll("[^a-zA-Z0-9]+", "");
        kw = kw.replaceAll("[^a-zA-Z0-9]+", "_");
        String baseF = "base/" + kw + "";
        String htmlF = baseF + "/html/";

        manipulation.texteSave(str1, (htmlF + fileName));
    }
    
    
    // stockage page source html
    public static void source(Vector v, String kw){
        for(int j=0; j<v.size(); j++){
            System.out.println("#"+ j + "#" + v.elementAt(j));
            String url = (String)v.elementAt(j);
            source(url, kw);
        }
    }
    
    
    
    /**
     * Elements must be Strings or the cast throws.
     */
    public static Vector minuscule(Vector v){
        Vector v1 = new Vector();
        for(int i=0; i<v.size(); i++){
            v1.addElement(((String)v.elementAt(i)).toLowerCase());
        }
        return v1;
    }
    
    
    
    // requête HTTP/1.0 GET brute sur une socket
    public static String sourceSocket(String hote, int port, String page){
        // The reply is read until the server closes the connection, and it includes the status
        // line and headers. Lines are joined with spaces, and on error the text read so far is
        // returned.
        String str1 = "";
        Socket sock;
        try{
            sock = new Socket(hote, port);
            InputStream is = sock.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            OutputStream os = sock.getOutputStream();
            PrintWriter pw = new PrintWriter(new OutputStreamWriter(os));
            // The empty line ends the request; with HTTP/1.0 the server closes the connection
            // after replying, which ends the read loop.
            pw.print("GET " + page + " HTTP/1.0\n\n");
	      pw.flush();
            String strn = "";
            while ((strn = br.readLine()) != null) {
                str1 = str1 + strn;
                str1 = str1 + " ";
            }
            sock.close();
        }catch (Exception e) {
            System.out.println(e);
        }
        return str1;
    }
    
    

    
    // ajoute à hrefv les liens des résultats d'une recherche google
    public static void chercherGoogle(Vector hrefv, String kw, int rsl, int rst){
        try{
            String strn;
            String hote = System.getProperty("google.hote", "www.google.fr");
            int port = Integer.getInteger("google.port", 80).intValue();
            // num asks for rsl results and start skips the first rst. %20 in the keyword turns
            // back into spaces before UTF-8 URL encoding.
            String page = "/search?sourceid=navclient&hl=fr&lr=lang_fr&num=" + rsl + "&q=" + URLEncoder.encode(kw.replaceAll("%20", " "), "UTF-8") + "&start=" + rst + "";
            strn = sourceSocket(hote, port, page);
            // The three alternatives capture double-quoted, single-quoted and unquoted href values
            // in separate groups, so one group is set per match; only http: links are captured.
            Pattern p = Pattern.compile("href=\"(http:[^\"]+)\"|href='(http:[^']+)'|href=(http:[^>]+)");
            Pattern pn = Pattern.compile(".*pdf$|.*ppt$|.*ps$|.*PDF$");
            Matcher m = p.matcher(strn);
            while (m.find()) {
                String s;
                if(m.group(1) == null){
                    if(m.group(2) == null){
                        s = m.group(3);
                    }else{
                        s  = m.group(2);
                    }
                }else{
                    s = m.group(1);
                }
                // Drops links containing "google", cache links, and any link whose last characters
                // are pdf, ppt, ps or PDF; duplicates are kept.
                if(!s.matches(".*google.*") && !s.matches(".*search\\?q=cache:.*") && !pn.matcher(s).find()){
                    hrefv.addElement(s);
                }
            } 
        }catch (Exception e) {
            System.out.println(e);
        }
    }
    
    
    
    
    //retourne le nombre de hit google pour une requete
    public static int hitGoogle(String kw){
        // Stays -1 when no count is found or any exception occurs, since the catch below is empty.
        int hit = -1;
        String ta = "";
        try{
            String strn;
            String hote = System.getProperty("google.hote", "www.google.fr");
            int port = Integer.getInteger("google.port", 80).intValue();
            
            String page = "/search?sourceid=navclient&hl=fr&lr=lang_fr" + "&q=" + URLEncoder.encode(kw.replaceAll("%20", " "), "UTF-8") + "";
            strn = sourceSocket(hote, port, page);
            // Captures the text between the tag end following "ésulta" and the next "</b>".
            Pattern p = Pattern.compile("ésulta[^>]+>([^<]+)</b>.+");
            Matcher m = p.matcher(strn);
            if(m.find()){
                // Commas are removed before parsing, so "1,234" becomes 1234; any other non-digit
                // makes the parse throw and hit stays -1.
                String[] t = m.group(1).split(",");
                for(int j=0; j<t.length; j++){
                    ta = ta + t[j];
                }
                hit = new Integer(ta).intValue();
            }
       }catch (Exception e) {
       }
       return hit;
    }
    
    
    
    // html to txt
    public static void html2txt(String s, String path){

        String page = s.replaceAll("&nbsp;", " ");
        Pattern p1 = Pattern.compile("(&[^;]+;)");
        Matcher m1 = p1.matcher(page);
        DiacriticMarkHTMLTable table = new DiacriticMarkHTMLTable();
        
        // Each entity the table knows is replaced everywhere and the matcher restarts on the new
        // text. Unknown entities remain and become spaces further down.
        while(m1.find()){
            Character ch = table.retCharValue(m1.group(1));
            if(ch!=null){
                page = page.replaceAll(m1.group(1), ch.toString());
                m1 = p1.matcher(page);
            }
        }
        
        page = page.replaceAll("[^ ]+@[^ ]+"," ");
        page = page.replaceAll("<head>.+?</head>", ".");
        page = page.replaceAll("<script.+?</script>|<SCRIPT.+?</SCRIPT>|<style.+?</style>|<STYL.+?</STYLE>", ".");
        // Inline formatting tags vanish without a break so the words they wrap stay together,
        // while every other tag becomes "." and acts as a boundary.
        page = page.replaceAll("<b>|</b>|<a[^>]+>|</a>|<i>|</i>|<u>|</u>|<font[^>]+>|</font>", "");
        page = page.replaceAll("<[^>]+>", ".");
        page = page.replaceAll("&[^;]+;", " ");
        
        // A space after each apostrophe splits elided forms: "l'homme" gives "l' homme".
        page = page.replaceAll("'", "' ");
        // Runs of punctuation, and a dash with spaces around it, become a standalone " . " token.
        page = page.replaceAll("[\\.;?!:,\\|]+| - "," . ");
        page = page.replaceAll("[ \n\r\t\f\\p{Cntrl}\u00a9\b\\)\\(\\]\\[\\{\\}/\\*\\+\\\u00bb\\\u00ab<>\"]+"," ");
     
        String precedente = "";
        // Repeats until nothing changes, collapsing double spaces and repeated dots.
        while(!page.equals(precedente)){
            precedente = page;
            page = page.replaceAll("  ", " ");
            page = page.replaceAll("(  +\\.)+", " .");
            page = page.replaceAll(" \\. \\.", " \\.");
        }
        
        precedente = "";
        while(!page.equals(precedente)){
            precedente = page;
            page = page.replaceAll("  ", " ");
            page = page.replaceAll("(  +\\.)+", " .");
            page = page.replaceAll(" \\. \\.", " \\.");
        }
        
        System.out.println(page);
        if(!anglais(page)){
            manipulation.texteSave(page, path);
        }
    }
    
    
    
    /**
     * Counts whole-word, case-sensitive hits of ten English function words and returns true as
     * soon as 10 hits are seen or hits exceed 5% of the space-separated tokens. With 100 tokens,
     * the 6th hit gives 0.06 and returns true.
     */
    public static boolean anglais(String s){
        boolean b = false;
        Pattern p = Pattern.compile("(?<!\\S)(the|and|where|we|such|in|his|she|you|he)(?!\\S)");
        Matcher m = p.matcher(s);
        String[] t = s.split(" ");
        int ltot = t.length;
        int hit = 0;
        while (m.find()) {
            hit = hit + 1;
            if(hit == 10 ||  ((float)hit/ltot) > 0.05){
                b = true;
                break;
            }
        }
        return b;  
    }
    
    
    // html de base/<kw>/html/ vers base/<kw>/txt/
    public static void html2txt(String kw){
        try{
            String htmlF;
            kw = kw.replaceAll("[^a-zA-Z0-9]+", "_");
            htmlF = "base/" + kw + "/html/";
            File src = new File(htmlF);
            // A missing html directory makes list() return null and the loop throw, which is
            // caught and printed; any exception also skips the remaining files.
            String[] ltxt = src.list();
            for(int j=0; j<ltxt.length; j++){
                String str;
                String s = "";
                BufferedReader br = new BufferedReader(new FileReader("base/" + kw + "/html/" + ltxt[j]));
                while ((str = br.readLine()) != null) {
                    s = s + str + " ";
                }
                br.close();
                System.out.println("base/" + kw + "/txt/" + ltxt[j]);
                // Each page keeps its file name under txt/.
                html2txt(s, "base/" + kw + "/txt/" + ltxt[j]);
            }
        }catch(Exception e){
            System.out.println(e);
        }
    }
    
    
}
