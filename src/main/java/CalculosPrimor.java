/**
 * Computes each insured person's premium and the policy totals for Primordial, reading inputs from
 * and writing every result into the shared DatosPrimor singleton. CalculaPrimas rebuilds primaNeta
 * from the insured list and then calls CalculaTotales, which derives recargo, derecho de póliza,
 * IVA and the payment split from that sum. CotizPrimor later prints these same fields, so this has
 * to run first.
 */
public class CalculosPrimor {
    private static CalculosPrimor calculosPrimor = new CalculosPrimor();
    private CalculosPrimor(){}
    public static CalculosPrimor getInstance(){
        return calculosPrimor;
    }

    private DatosPrimor datosPrimor = DatosPrimor.getInstance();
    private DatosGM datosGM = DatosGM.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private Tablas tablas = Tablas.getInstance();

    //Cálculo de primas por asegurado
    public void CalculaPrimas(){
        Double primaAseg;
        Integer edad;
        // Reset so that a second run does not add onto the previous total.
        datosPrimor.primaNeta = 0.0;
        if(datosPrimor.listaAseg.size() > 0){
            for (int i=0; i<datosPrimor.listaAseg.size(); i++){
                // The age is stored as text; a non-numeric or null value makes Integer.valueOf
                // throw.
                edad = Integer.valueOf(datosPrimor.listaAseg.get(i).getEdadAseg());
                tablas.CargaPrimasPrimor(datosPrimor.indexPlan, edad);
                // tarifaAseg is read right after CargaPrimasPrimor, so it must hold the rate for
                // this plan and age.
                primaAseg = datosPrimor.tarifaAseg;
                if(datosPrimor.sumaAdicional){
                    primaAseg += datosPrimor.tarifaSumaAdicional;
                }
                datosPrimor.primaNeta = datosPrimor.primaNeta + primaAseg;
                datosPrimor.listaAseg.get(i).setPrimaAseg(genSubs.FormatoNumDouble("###,###.00", primaAseg));
            }
        }
        CalculaTotales();
    }

    //Cálculo de totales; el derecho de póliza se cobra por asegurado
    private void CalculaTotales(){
        Double tasaIva = datosGM.tasaIva;
        if(datosPrimor.zonaFronteriza){
            tasaIva = datosGM.tasaIvaFronteriza;
        }
        // E.g. 2 insured with derPolAseg 500 give derPolTotal 1,000; an empty list gives 0.
        datosPrimor.derPolTotal = datosPrimor.derPolAseg * datosPrimor.listaAseg.size();
        datosPrimor.recargoFP = datosPrimor.primaNeta * datosGM.lstRecFP.get(datosPrimor.indexFormaPago);
        datosPrimor.subTotal = datosPrimor.primaNeta + datosPrimor.recargoFP + datosPrimor.derPolTotal;
        datosPrimor.IVA = datosPrimor.subTotal * tasaIva;
        datosPrimor.primaTotal = datosPrimor.subTotal + datosPrimor.IVA;
        if(datosPrimor.indexFormaPago > 0) {
            datosPrimor.numPagos = datosGM.lstNumPagos.get(datosPrimor.indexFormaPago);
            // El primer pago lleva todo el derecho de póliza.
            datosPrimor.primerPago = ((datosPrimor.primaNeta + datosPrimor.recargoFP) / datosPrimor.numPagos +
                                       datosPrimor.derPolTotal) * (1 + tasaIva);
            datosPrimor.primerPago = genSubs.Redondea(datosPrimor.primerPago, 2);
            // Example: primaNeta 10,000, recargo 600, derPolTotal 1,000, rate 0.16 give total
            // 13,456; with 4 payments the first is (10,600/4 + 1,000) × 1.16 = 4,234.00 and each
            // of the other 3 is 9,222/3 = 3,074, so the payments add back to the total.
            datosPrimor.subsecuentes = (datosPrimor.primaTotal - datosPrimor.primerPago) / (datosPrimor.numPagos-1);
        } else {
            datosPrimor.numPagos = 1;
            datosPrimor.primerPago = datosPrimor.primaTotal;
            datosPrimor.subsecuentes = 0.0;
        }
    }
}
