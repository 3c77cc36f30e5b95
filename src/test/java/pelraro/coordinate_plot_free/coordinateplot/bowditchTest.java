package pelraro.coordinate_plot_free.coordinateplot;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class bowditchTest {
    /**
     * Square of 100 m legs closing 0.3 E, 0.4 N off its start: length 300 + 99.600452 = 399.600452,
     * so B moves by -0.3·100/399.600452 = -0.075 E and -0.4·100/399.600452 = -0.100 N, C by twice
     * that, D by three times, and the closing point lands on A.
     */
    @Test
    public void sharesMisclosureByLengthAndCloses() {
        String adjusted = new bowditch().start("A,1000,1000\nB,1100,1000\nC,1100,1100\nD,1000,1100\nA,1000.3,1000.4\n");
        assertEquals("A,1000.000,1000.000\nB,1099.925,999.900\nC,1099.850,1099.800\nD,999.775,1099.700\nA,1000.000,1000.000\n", adjusted);
    }
}
