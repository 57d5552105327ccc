/*
 * Google : petit moteur de recherche qui tient lieu de www.google.fr, sur cette machine.
 * Remplaçant (stand-in) pour les essais et les tests, bibliothèque standard seulement.
 *
 *     java stubs/Google.java <dossier de pages> <port>
 *
 * GET /search?...&q=<requête>[&num=N][&start=S] : les pages du dossier dont le texte (balises
 * HTML à part, casse ignorée) contient la requête (la phrase entre ses guillemets) ; la réponse
 * donne leur nombre là où RensaVia_2.hitGoogle le lit, et un lien par résultat, de S à S+N-1.
 * GET /<page> : cette page. Réponses en UTF-8, connexion fermée après chaque réponse.
 */

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

public class Google {

    public static void main(String[] args) throws Exception {
        File dossier = new File(args[0]);
        int port = Integer.parseInt(args[1]);
        ServerSocket serveur = new ServerSocket(port);
        System.out.println("Google : " + dossier + " sur le port " + port);
        while (true) {
            try (Socket sock = serveur.accept()) {
                repondre(sock, dossier, port);
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    // lit la requête (ligne GET puis en-têtes jusqu'à la ligne vide) et y répond
    static void repondre(Socket sock, File dossier, int port) throws Exception {
        BufferedReader br = new BufferedReader(new InputStreamReader(sock.getInputStream(), StandardCharsets.ISO_8859_1));
        String ligne = br.readLine();
        if (ligne == null) return;
        String entete;
        while ((entete = br.readLine()) != null && !entete.isEmpty()) ;
        // les octets non ASCII de la ligne sont de l'UTF-8
        String chemin = new String(ligne.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).split(" ")[1];

        String code = "200 OK";
        byte[] corps;
        if (chemin.startsWith("/search?")) {
            corps = recherche(parametres(chemin.substring(8)), dossier, port).getBytes(StandardCharsets.UTF_8);
        } else {
            File page = new File(dossier, decoder(chemin.substring(1)));
            if (page.isFile()) {
                corps = Files.readAllBytes(page.toPath());
            } else {
                code = "404 Not Found";
                corps = "<html><body>Page introuvable</body></html>".getBytes(StandardCharsets.UTF_8);
            }
        }
        OutputStream os = sock.getOutputStream();
        os.write(("HTTP/1.0 " + code + "\r\nContent-Type: text/html; charset=UTF-8\r\nContent-Length: " + corps.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        os.write(corps);
        os.flush();
    }

    static Hashtable parametres(String requete) {
        Hashtable h = new Hashtable();
        String[] t = requete.split("&");
        for (int i = 0; i < t.length; i++) {
            int egal = t[i].indexOf('=');
            if (egal > 0) h.put(t[i].substring(0, egal), decoder(t[i].substring(egal + 1)));
        }
        return h;
    }

    static String decoder(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // texte d'une page : balises à part, espaces réduits, en minuscules
    static String texte(File page) throws Exception {
        String s = new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8);
        return s.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").toLowerCase();
    }

    static String recherche(Hashtable p, File dossier, int port) throws Exception {
        String q = (String) p.get("q");
        if (q == null) q = "";
        int debut = q.indexOf('"');
        int fin = q.lastIndexOf('"');
        if (fin > debut) q = q.substring(debut + 1, fin);
        q = q.replaceAll("\\s+", " ").trim().toLowerCase();
        int num = p.get("num") == null ? 10 : Integer.parseInt((String) p.get("num"));
        int start = p.get("start") == null ? 0 : Integer.parseInt((String) p.get("start"));

        Vector trouvees = new Vector();
        String[] noms = dossier.list();
        Arrays.sort(noms);
        for (int i = 0; i < noms.length; i++) {
            File page = new File(dossier, noms[i]);
            if (q.length() > 0 && page.isFile() && texte(page).contains(q)) trouvees.addElement(noms[i]);
        }

        String html = "<html><head><title>" + q + " - Recherche</title></head><body>\n"
                + "<p>Résultats : <b>" + trouvees.size() + "</b> pages pour <i>" + q + "</i>.</p>\n";
        for (int i = start; i < trouvees.size() && i < start + num; i++) {
            html += "<p><a href=\"http://localhost:" + port + "/" + trouvees.elementAt(i) + "\">" + trouvees.elementAt(i) + "</a></p>\n";
        }
        return html + "</body></html>\n";
    }
}
