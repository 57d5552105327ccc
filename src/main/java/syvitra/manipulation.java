/*
 * Builds a folder under base for a sanitized name, with html and txt subfolders, and writes text
 * to a given file path; the two static methods share no state.
 */
package syvitra;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class manipulation {

	public static void creationSave(String nomPropre){
		// Each run of non-alphanumerics becomes one underscore, so "Jean Dupont!" gives
		// "Jean_Dupont_".
		String nom = nomPropre.replaceAll("[^a-zA-Z0-9]+","_");
		File f = new File("base/"+nom);
		f.mkdirs(); 
		String html = "base/" + nom + "/html";
		String txt = "base/" + nom + "/txt";
		
		f = new File(html);
		f.mkdir();
	
		f = new File(txt);
		f.mkdir();
		
		return;
	}

	public static void texteSave(String text, String loc){

		try
		{
			PrintWriter out;
			File f = new File(loc);
			// FileWriter replaces any existing file content, and any failure is only printed.
			out = new PrintWriter(new FileWriter(f));
			out.println(text);
			out.close();
		}catch(Exception e){
			System.out.println(e);
		}

		return;
	}
}
