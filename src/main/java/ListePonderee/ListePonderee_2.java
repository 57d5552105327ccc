package ListePonderee;

import java.util.Vector;

public class ListePonderee_2
{
	/**
	* -- Tri d'une liste de Couple par poids décroissant, en place -- 
	*
	*/
	public static void tri(Vector v)
	{
		for (int i=1; i<v.size(); i++)
		{
			Couple c = (Couple)v.elementAt(i);
			int j = i;
			while (j>0 && ((Couple)v.elementAt(j-1)).getPoids() < c.getPoids())
			{
				v.setElementAt(v.elementAt(j-1),j);
				j--;
			}
			v.setElementAt(c,j);
		}
	}

	/**
	* -- Retourne le Couple de mot m dans la liste v, null s'il n'y est pas -- 
	*
	*/
	private static Couple cherche(Vector v, String m)
	{
		for (int i=0; i<v.size(); i++)
		{
			if (((Couple)v.elementAt(i)).getMot().equals(m))
				return (Couple)v.elementAt(i);
		}
		return null;
	}

	/**
	* -- Fusion des listes qui partagent au moins seuil des mots de la plus courte -- 
	* La liste fusionnée contient les mots des deux, le poids d'un mot commun est la somme
	* de ses deux poids. Travaille en place sur listes, et la retourne.
	*/
	public static Vector fusion(Vector listes, float seuil)
	{
		for (int i=0; i<listes.size(); i++)
		{
			Vector l1 = (Vector)listes.elementAt(i);
			for (int j=i+1; j<listes.size(); j++)
			{
				Vector l2 = (Vector)listes.elementAt(j);
				int min = Math.min(l1.size(),l2.size());
				if (min == 0)
					continue;
				int communs = 0;
				for (int k=0; k<l2.size(); k++)
				{
					if (cherche(l1,((Couple)l2.elementAt(k)).getMot()) != null)
						communs++;
				}
				if (communs >= seuil*min)
				{
					for (int k=0; k<l2.size(); k++)
					{
						Couple c2 = (Couple)l2.elementAt(k);
						Couple c1 = cherche(l1,c2.getMot());
						if (c1 == null)
							l1.addElement(c2);
						else
							c1.setPoids(c1.getPoids()+c2.getPoids());
					}
					listes.removeElementAt(j);
					j--;
				}
			}
		}
		return listes;
	}
}
