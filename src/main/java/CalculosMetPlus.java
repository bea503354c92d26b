/**
 * Computes a MetPlus quote from the shared DatosMetPlus data. CalculaPrimas prices each insured
 * row, writes the formatted premium back into that row and sums the net premium. It then calls
 * CalculaTotales, which adds policy fees, the payment-method surcharge and IVA, and splits the
 * total into payments. All inputs and results live in fields of shared singletons, so the list,
 * amounts and indexFormaPago must be set before CalculaPrimas runs.
 */
public class CalculosMetPlus {
    private static CalculosMetPlus calculosMetPlus = new CalculosMetPlus();
    private CalculosMetPlus(){}
    public static CalculosMetPlus getInstance(){
        return calculosMetPlus;
    }

    private DatosMetPlus datosMetPlus = DatosMetPlus.getInstance();
    private DatosGM datosGM = DatosGM.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private Tablas tablas = Tablas.getInstance();

    //Cálculo de primas por asegurado
    public void CalculaPrimas(){
        Double primaAseg = 0.0;
        String txtPrimaAseg = "$$";
        Integer edad;
        String sexo;
        // Reset here because each person's premium is added to it inside the loop. With an empty
        // list it stays 0, so the totals below come out 0 as well.
        datosMetPlus.primaNeta = 0.0;
        if(datosMetPlus.listaAseg.size() > 0){
            for (int i=0; i<datosMetPlus.listaAseg.size(); i++){
                // If a row's age text is not a whole number, this throws and stops the loop part
                // way, with earlier rows already priced.
                edad = Integer.valueOf(datosMetPlus.listaAseg.get(i).getEdadAseg());
                sexo = datosMetPlus.listaAseg.get(i).getSexoAseg();
                tablas.CargaPrimasMetPlus(edad, sexo);
                // This is a per-thousand rate: a rate of 2.5 on a sum of 200000 gives 500. The
                // shared field is overwritten for each person, so after the loop it holds the last
                // person's value.
                datosMetPlus.primaAcc = datosMetPlus.tarifaAcc *
                                        datosMetPlus.sumaBasico / 1000.0;
                // Assigned rather than added to, so each person starts from a fresh base.
                primaAseg = datosMetPlus.primaAcc
                          + datosMetPlus.primaBasicoHombre + datosMetPlus.primaBasicoMujer;
                if("Incluido".equals(datosMetPlus.listaAseg.get(i).getMujerAseg())){
                    primaAseg += datosMetPlus.primaMujer;
                }
                if("Incluido".equals(datosMetPlus.listaAseg.get(i).getPlusAseg())){
                    primaAseg += datosMetPlus.primaPlusHombre +
                                 datosMetPlus.primaPlusMujer;
                }
                if("Incluido".equals(datosMetPlus.listaAseg.get(i).getFamiliarAseg())){
                    primaAseg += datosMetPlus.primaFamiliarHombre +
                                 datosMetPlus.primaFamiliarMujer;
                }
                primaAseg += datosMetPlus.tarifaAsistencia;
                datosMetPlus.primaNeta = datosMetPlus.primaNeta + primaAseg;
                txtPrimaAseg = genSubs.FormatoNumDouble("###,###.00", primaAseg);
                datosMetPlus.listaAseg.get(i).setPrimaAseg(txtPrimaAseg);
            }
        }
        CalculaTotales();
    }
    //Cálculo de totales
    private void CalculaTotales(){
        //Si es menor a 3 asegurados el derecho de póliza depende de cuántos son; si no, se cobran 3
        if(datosMetPlus.listaAseg.size() < 3){
            datosMetPlus.derPolTotal = datosMetPlus.derPolAseg * datosMetPlus.listaAseg.size();
        } else {
            datosMetPlus.derPolTotal = datosMetPlus.derPolAseg * 3;
        }
        // The surcharge rate is taken from the list position of the chosen payment method, so
        // indexFormaPago must be a valid index.
        datosMetPlus.recargoFP = datosMetPlus.primaNeta * datosGM.lstRecFP.get(datosMetPlus.indexFormaPago);

        datosMetPlus.subTotal = datosMetPlus.primaNeta + datosMetPlus.recargoFP + datosMetPlus.derPolTotal;
        datosMetPlus.IVA = datosMetPlus.subTotal * datosGM.tasaIva;
        datosMetPlus.primaTotal = datosMetPlus.subTotal + datosMetPlus.IVA;
        if(datosMetPlus.indexFormaPago > 0) {
            datosMetPlus.numPagos = datosGM.lstNumPagos.get(datosMetPlus.indexFormaPago);
            // With a net premium of 1000, surcharge 50, fees 300, 2 payments and IVA 0.16, the
            // first payment is (1050/2 + 300) * 1.16 = 957. The total is 1566, so the other
            // payment is 609, and all policy fees fall on the first payment.
            datosMetPlus.primerPago = ((datosMetPlus.primaNeta + datosMetPlus.recargoFP) / datosMetPlus.numPagos +
                                        datosMetPlus.derPolTotal) * (1 + datosGM.tasaIva);
            datosMetPlus.primerPago = genSubs.Redondea(datosMetPlus.primerPago, 2);
            datosMetPlus.subsecuentes = (datosMetPlus.primaTotal - datosMetPlus.primerPago) / (datosMetPlus.numPagos-1);
        } else {
            // Index 0 is treated as a single payment of the whole total.
            datosMetPlus.numPagos = 1;
            datosMetPlus.primerPago = datosMetPlus.primaTotal;
            datosMetPlus.subsecuentes = 0.0;
        }
    }
}
