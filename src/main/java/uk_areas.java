import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

/**
 * Fills one postcode area on the map that uk_coast draws. The outlines use uk_coast's byte
 * offsets and scale, so the same offx and offy put them in place on the coastline.
 */
class uk_areas {

/*
 * The areas that have an outline, as the first two characters of a postcode. A one-letter
 * area keeps the space that follows it, as in "N ".
 */
static String codes[] = {"IV","DD","BT","TS","BB","LE","HR","CM","N ","SO"};

/*
 * One outline of {x, y} offsets for each code above, in the same order. The last point joins
 * back to the first.
 */
static byte areas[][][] =
  {
   // IV Inverness
   {{-49, -66}, {-42, -66}, {-37, -62}, {-34, -59}, {-36, -56}, {-32, -55}, {-22, -55},
    {-21, -50}, {-30, -47}, {-38, -43}, {-46, -43}, {-50, -48}, {-50, -56}, {-48, -60}},
   // DD Dundee
   {{-22, -42}, {-20, -41}, {-20, -38}, {-22, -36}, {-23, -32}, {-27, -32}, {-31, -35},
    {-32, -39}, {-28, -43}},
   // BT Belfast
   {{-63, -12}, {-58, -14}, {-54, -14}, {-52, -9}, {-51, -5}, {-51, 2}, {-54, 5},
    {-58, 7}, {-63, 4}, {-70, 3}, {-74, -1}, {-71, -5}, {-67, -8}, {-65, -11}},
   // TS Cleveland
   {{-7, -1}, {-2, -1}, {0, 0}, {0, 2}, {2, 3}, {2, 5}, {-3, 6}, {-8, 4}},
   // BB Blackburn
   {{-23, 12}, {-17, 12}, {-15, 14}, {-16, 17}, {-22, 18}, {-24, 15}},
   // LE Leicester
   {{-9, 28}, {-3, 28}, {0, 31}, {1, 35}, {-3, 38}, {-8, 38}, {-10, 33}},
   // HR Hereford
   {{-26, 38}, {-21, 38}, {-19, 42}, {-20, 47}, {-25, 48}, {-28, 44}},
   // CM Chelmsford
   {{8, 44}, {13, 43}, {16, 46}, {17, 50}, {18, 54}, {12, 55}, {8, 51}},
   // N London N
   {{5, 50}, {8, 50}, {8, 52}, {5, 52}},
   // SO Southampton
   {{-13, 58}, {-7, 58}, {-5, 61}, {-5, 66}, {-9, 66}, {-13, 67}, {-15, 63}}
  };

/*
 * A code that has no outline draws nothing.
 */
public static void paintMap( Graphics g, Color c, String code, int offx, int offy)
{
  for( int i=0; i<codes.length ; i++){
    if( codes[i].equals(code) ){
      Polygon area = new Polygon();
      for( int j=0; j<areas[i].length ; j++){
        area.addPoint(offx+areas[i][j][0], offy+areas[i][j][1]);
      }
      g.setColor(c);
      g.fillPolygon(area);
    }
  }
}

}
