/*
 * Shared helper singleton used by the controllers for number formatting with fixed symbols,
 * half-up rounding, modal information messages, key filters for text fields, and a lookup across
 * two parallel lists. Apart from the symbol set it keeps no state, so its methods can be called in
 * any order.
 */
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import javafx.event.EventHandler;
import javafx.scene.control.Alert;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;

/**
 * Subrutinas generales: formatos de números, redondeo, mensajes y filtros de captura.
 */
public class GenSubs {
    private static GenSubs genSubs = new GenSubs();
    private GenSubs(){}
    public static GenSubs getInstance(){
        return genSubs;
    }

    // Los patrones usan coma para miles y punto para decimales, como en México.
    private DecimalFormatSymbols simbolos = DecimalFormatSymbols.getInstance(Locale.US);

    public String FormatoNumDouble(String patron, Double numero){
        // Builds a new DecimalFormat on each call. For example, pattern ###,###.00 applied to
        // 1218.0 gives 1,218.00.
        return new DecimalFormat(patron, simbolos).format(numero);
    }

    public String FormatoNumInteger(String patron, Integer numero){
        return new DecimalFormat(patron, simbolos).format(numero);
    }

    public Double Redondea(Double numero, Integer decimales){
        // BigDecimal.valueOf works from the double's shortest decimal text, so Redondea(2.675, 2)
        // gives 2.68 under HALF_UP.
        return BigDecimal.valueOf(numero).setScale(decimales, RoundingMode.HALF_UP).doubleValue();
    }

    public void MuestraMensaje(String txtMensaje){
        Alert alerta = new Alert(Alert.AlertType.INFORMATION);
        alerta.setTitle("Mensaje");
        alerta.setHeaderText(null);
        alerta.setContentText(txtMensaje);
        // showAndWait blocks the caller until the user closes the alert.
        alerta.showAndWait();
    }

    // Acepta sólo letras y espacios, hasta maxLetras caracteres.
    public EventHandler<KeyEvent> ValidaLetras(Integer maxLetras){
        return new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent evento) {
                String caracter = evento.getCharacter();
                // Because of this cast, these filters may only be attached to TextField nodes.
                TextField campo = (TextField) evento.getSource();
                // The length check uses the text before the key lands, so with maxLetras 100 the
                // 101st character is blocked. Consuming the event keeps the character out of the
                // field.
                if (caracter.isEmpty() || !(Character.isLetter(caracter.charAt(0)) || caracter.equals(" "))
                        || campo.getText().length() >= maxLetras) {
                    evento.consume();
                }
            }
        };
    }

    // Acepta sólo dígitos, hasta numDigitos caracteres.
    public EventHandler<KeyEvent> ValidaNumerosNdigitos(Integer numDigitos){
        return new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent evento) {
                String caracter = evento.getCharacter();
                TextField campo = (TextField) evento.getSource();
                if (caracter.isEmpty() || !Character.isDigit(caracter.charAt(0))
                        || campo.getText().length() >= numDigitos) {
                    evento.consume();
                }
            }
        };
    }

    // Devuelve el id que está en la misma posición que el nombre buscado.
    public Integer VlookUpStrInt(String nombre, List<String> nombres, List<Integer> ids){
        // For example, the third name returns ids.get(2). A name that is not in the list gives
        // index -1, and ids.get then throws IndexOutOfBoundsException.
        return ids.get(nombres.indexOf(nombre));
    }
}
