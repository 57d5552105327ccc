package ListePonderee;

public class Couple
{
	//Le mot
	private String mot;
	//Son poids
	private float poids;

	/**
	* -- Constructeur, associant un mot et son poids -- 
	*
	*/
	public Couple(String mot, float poids)
	{
		this.mot = mot;
		this.poids = poids;
	}

	public String getMot()
	{
		return mot;
	}

	public float getPoids()
	{
		return poids;
	}

	public void setPoids(float poids)
	{
		this.poids = poids;
	}

	/**
	* -- Le mot suivi de son poids -- 
	*
	*/
	public String toString()
	{
		return mot+" "+poids;
	}
}
