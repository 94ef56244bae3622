package anz.itspl.co;

/** The NI follow-up list: Ptcna's list, read from ni1.php, whose rows open Form_bdeni. */
public class Ni extends Ptcna {

	public Ni() {
		url = "https://crm.example/mobile_file/ni1.php";
		form = Form_bdeni.class;
	}
}
